package com.torverio.base.inter;

/**
 * The signed-in user as the base pages see it (BaseActivity.user()); null when nobody is signed in.
 */
public interface UserInfo {
}
