/*
 * Lists every channel as a "channelID:channelName" string, so ID 01 with name TV gives "01:TV", in
 * key-0 order; the input is ignored.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectMovie_channelCunderwrite;

import utility.cfile.XTempList;

public class RteSearchChannel extends MrteUsr {

    public boolean paramOK(Object param) {
        return true;
    }//end paramOK

    public Object result(Object o) throws Exception {
        Vector<String> v = new Vector<String>();
        XTempList ch = new SelectMovie_channelCunderwrite().selectAllByKey0();
        // first/next walk the temp list until next returns false; an empty list yields an empty
        // Vector.
        for (boolean ok = ch.first(); ok; ok = ch.next()) {
            v.addElement(ch.get("channelID") + ":" + ch.get("channelName"));
        }
        return v;
    }

    public static void main(String[] args) throws Exception {
        new RteSearchChannel().result("");
    }
}//end class RteSearchChannel
