/*
 * Report payload for the queue: eventName holds the data, eventData the table name.
 */
package com.cmcm.support;

public class Params
{

    public String eventName;
    public String eventData;

    public Params()
    {
    }
}
