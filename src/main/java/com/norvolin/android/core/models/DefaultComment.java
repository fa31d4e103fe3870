/*
 * Data model for a default comment's text and its ordinal position, on top of whatever BaseModel
 * adds.
 */
package com.norvolin.android.core.models;

@SuppressWarnings("unused")
public class DefaultComment extends BaseModel
{
    public static final String KEY = "default-comments";

    private String text;
    /**
     * Stays 0 until set.
     */
    private int ordinalNumber;

    public int getOrdinalNumber()
    {
        return ordinalNumber;
    }

    public String getText()
    {
        return text;
    }

    public void setOrdinalNumber(int ordinalNumber)
    {
        this.ordinalNumber = ordinalNumber;
    }

    public void setText(String text)
    {
        this.text = text;
    }
}
