/*
 * a() passes params' c and b fields to a static FlurryAgent method.
 */
package com.flurry.android;

final class s extends bk
{
    private a params;

    s(a params)
    {
        super();
        this.params = params;
    }

    @Override
    public final void a()
    {
    	FlurryAgent.access$3100(params.c, params.b);
    }
}
