/*
 * Handles a remote request that returns rows of the dminformationbank table as raw record bytes.
 * result accepts an Object array whose first element is an option string. Option "0" returns every
 * row from getAllBank; any other option returns an empty Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.DminformationbankBean;
import layout.bean.cunderwrite.DminformationbankRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDminformationbankCunderwrite;

import utility.cfile.XTempList;

public class DMBankInformation extends MrteUsr{

    public boolean paramOK(Object param) {
        // Accepts the parameter only when CheckParam.checkObjectArray(param, 2) passes.
        return CheckParam.checkObjectArray(param, 2);
    }

    @Override
    public Object result(Object ob) throws Exception {
        Vector vReturn = new Vector();

        System.out.println("DMBankInformation");

        Object[] obj = (Object[])ob;
        String option = (String)obj[0];

        System.out.println("option : "+option);

        if(option.compareTo("0") == 0){
            vReturn = getAllBank();
        }

        return vReturn;
    }

    Vector getAllBank()throws Exception{
        System.out.println("getAllBank");
        Vector vData = new Vector();
        XTempList out = new SelectDminformationbankCunderwrite().selectAll();

        // Each row is copied field by field, over the list's default fields, into a fresh record,
        // and the bytes of a copy of that record are added.
        for(boolean st = out.first();st;st=out.next()){
            ArrayList<String> field = out.getDefaultFields();
            Record dmbank = DminformationbankRecord.getRecord(DminformationbankBean.newInstance());
            for(String f:field){
                dmbank.set(f,out.get(f));
            }
            vData.add(dmbank.copy().getBytes());
        }

        System.out.println("vData : "+vData.size());

        return vData;
    }
}
