/*
 * Builds request objects either from a module constant (USER 0x10, HOME 0x11, COURSE 0x12) or
 * reflectively from a class.
 */
package com.ly.yls.access;

import com.ly.yls.access.course.CourseRequest;
import com.ly.yls.access.home.HomeRequest;
import com.ly.yls.access.user.UserRequest;
import com.ly.yls.http.BaseRequest;

public class RequestFactory {
    public static  final int USER = 0x10;
    public static  final int HOME = USER+1;
    public static  final int COURSE = USER+2;

    @SuppressWarnings({"unchecked"})
    public static <T extends BaseRequest> T create(int moduleType) {
        switch (moduleType) {
            case USER:
                return (T) new UserRequest();
            case HOME:
                return (T) new HomeRequest();
            case COURSE:
                return (T) new CourseRequest();
            default:
                return null;
        }
    }

    @SuppressWarnings({"unchecked"})
    public static <T extends BaseRequest> T create(Class<T> cls) {
        try {
            // Needs an accessible no-argument constructor. On failure it prints the stack trace
            // and returns null.
            return cls.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
