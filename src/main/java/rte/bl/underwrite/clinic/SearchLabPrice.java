/*
 * Looks up each requested lab item in the clinic price file and returns a Vector with one String
 * row per item that has a price record. Items without a record are skipped, so the Vector can be
 * shorter than the input list.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class SearchLabPrice extends Mrte
{
    public SearchLabPrice()
    {
    }

    public boolean paramOK(Object obj)
    {
        System.out.println("Check param");
        return CheckParam.checkObjectArray(obj,1);
    }

    public Object result(Object obj) throws Exception
    {
        System.out.println("========================  Search Lab Price  =====================");

        // The single element of the argument must itself be a String array of item keys; any other
        // type there throws ClassCastException.
        String[] list = (String[])((Object[])obj)[0];
        Mrecord labPrice = Masic.opens("clinic_price@cunderwrite");
        Vector vList = new Vector();

        for(int i=0; i<list.length; i++)
        {
            System.out.println("list=" + list[i]);
            if(labPrice.equal(list[i]))
            {
                String[] lb = new String[5];
                lb[0] = labPrice.get("list");
                lb[1] = labPrice.get("KSC");
                lb[2] = labPrice.get("PLUS");
                lb[3] = labPrice.get("BRIA");
                vList.addElement(lb);
            }
        }
        return vList;
    }
}
