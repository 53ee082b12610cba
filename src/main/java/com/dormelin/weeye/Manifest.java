/*
 * Holds custom permission names as compile-time string constants, so code can refer to each
 * permission by field rather than repeating its full literal.
 */
package com.dormelin.weeye;

public final class Manifest {
    /**
     * The nested class only groups these constants and adds no state or methods.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.heimvision.smartlife.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.heimvision.smartlife.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.heimvision.smartlife.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.heimvision.smartlife.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.heimvision.smartlife.permission.PUSH_WRITE_PROVIDER";
    }
}
