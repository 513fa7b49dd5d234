/*
 * Returns the running number stored for a type in contentrun@cunderwrite and stores the advanced
 * value, all under the record lock.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetNextBookNo extends Mrte
{
    public boolean paramOK(Object obj)
    {
        return obj instanceof String;
    }

    public Object result(Object obj) throws Exception 
    {
        System.out.println("** GetNextBookNo **");
        return getNextBookNo(obj.toString());
    }

    public String getNextBookNo(String type) throws Exception 
    {
        System.out.println("- GetNextBookNo : for " + type);
        Mrecord fbnno = CFile.opens("contentrun@cunderwrite");
        String value = "000001";
        fbnno.lock();
        // For an unknown type, a blank record holding M.inc("000001") is inserted and "000001"
        // itself is returned, so the first caller gets the start value.
        if(fbnno.equal(type)) 
        {
            value = fbnno.get("running");
            fbnno.set("running",M.inc(value));
            CFile.update(fbnno);
            fbnno.release();
            fbnno.close();
        }
        else
        {
            fbnno.set(' ');
            fbnno.set("type",type);
            fbnno.set("running",M.inc(value));
            CFile.insert(fbnno);
            fbnno.release();
            fbnno.close();
        }
        return value;
    }
}
