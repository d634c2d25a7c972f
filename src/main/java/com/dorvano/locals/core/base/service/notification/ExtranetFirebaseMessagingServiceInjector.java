/*
 * Component contract that injects an ExtranetFirebaseMessagingService instance.
 */
package com.dorvano.locals.core.base.service.notification;

public  interface ExtranetFirebaseMessagingServiceInjector{
    public abstract void inject(ExtranetFirebaseMessagingService service);

}
