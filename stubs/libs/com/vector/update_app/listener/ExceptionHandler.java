/*
 * Stand-in for update-app's exception listener (com.vector.update_app, which no registry serves):
 * hears what went wrong while checking for or fetching an update.
 */
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
