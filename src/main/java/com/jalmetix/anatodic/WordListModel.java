/*
 * Holds one words row as plain fields with setters and getters; the list screens fill only WID and
 * WWord, so the other fields read as their defaults.
 */
package com.jalmetix.anatodic;

/*
 *  This is Model class and Holds the All Variable and its
 *  GET and SET Methods.
 *
 */

public class WordListModel {
    private int WID =0;
    /**
     * Strings start as "", so each getter returns non-null until a setter stores null.
     */
    private String WWord="", WOrigin="", WMean="", WOrgMeaning="";

    /*********** Set Methods ******************/
    public void setWID(int id)
    {
        this.WID = id;
    }
    public void setWWord(String desc)
    {
        this.WWord = desc;
    }
    public void setWOrigin(String orig)
    {
        this.WOrigin = orig;
    }
    public void setWMean(String desc)
    {
        this.WMean = desc;
    }
    public void setWOrgMeaning(String desc)
    {
        this.WOrgMeaning = desc;
    }
    /*********** Get Methods ****************/
    public int getWID()
    {
        return this.WID;
    }
    public String getWWord()
    {
        return this.WWord;
    }
    public String getWOrigin()
    {
        return this.WOrigin;
    }
    public String getWMean()
    {
        return this.WMean;
    }
    public String getWOrgMeaning()
    {
        return this.WOrgMeaning;
    }
}
