/*
 * Component contract that injects an ActiveOrderSocketService instance.
 */
package com.dorvano.locals.core.base.service;

public  interface ActiveOrderSocketServiceInjector{
    public abstract void inject(ActiveOrderSocketService service);

}
