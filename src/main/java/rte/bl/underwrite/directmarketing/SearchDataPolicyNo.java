/*
 * Answers free-look queries in three modes, chosen by the first element of a Vector, and returns a
 * Vector. Mode "1" gathers one policy's details from the free-look, master, monthly application,
 * new-case payment and sales-channel files. Mode "2" only reports whether that policy's free-look
 * record is usable. A mode starting with '3' lists every free-look record whose sendDate falls
 * between two dates, and calAmountTL scales each premium by payment mode.
 */
package rte.bl.underwrite.directmarketing;

import java.util.HashMap;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchDataPolicyNo extends Mrte
{

    public boolean paramOK(Object o) 
    {
        if (o instanceof Vector)
            return true;
        return false;
    }

    public Object result(Object o) throws Exception 
    {
        Vector vdata = (Vector)o ;
        Vector vfile = new Vector() ;
        String type = (String)vdata.get(0) ;
        String FYP = "" ;
        String AFYP = "" ;
        
        // All four files are opened on every call; the application file is opened later because
        // its name depends on the master's referenceNo.
        Mrecord fl = Masic.opens("dmfreelook@cunderwrite") ;
        Mrecord ms = Masic.opens("dmmaster@cunderwrite") ;
        Mrecord nw = Masic.opens("dmnewcasepayment@cunderwrite") ;
        Mrecord channel = Masic.opens("dmsalechannel@cunderwrite") ;
        Mrecord app = null ;
        nw.start(2) ;
        
        if (type.equals("1"))
        {
        	String policyNo = (String)vdata.get(1) ;
        	String yymm = "" ;
        	String effDate = "" ;
            // The record found from the key policyNo+"99" must carry exactly this policyNo once
            // trimmed; otherwise the empty vector is returned.
            if (fl.equalLess(policyNo+"99"))
            {
                if (!policyNo.equals(fl.get("policyNo").trim()))
                   return vfile ;
                if (ms.equal(policyNo))
                {
                    vfile.add(ms.get("preName")) ;
                    vfile.add(ms.get("firstName")) ;
                    vfile.add(ms.get("lastName")) ;
                    vfile.add(ms.get("mobilePhone")) ;
                    // The first four characters of referenceNo name the monthly application file.
                    yymm = ms.get("referenceNo").substring(0,4) ;
                    app = Masic.opens("dmapplication"+yymm+"@cunderwrite") ;
                    app.start(1) ;
                    if (app.equal(policyNo))
                    {
                        FYP = M.addnum(app.get("lifePremium").trim(),app.get("riderPremium").trim()) ;
                        AFYP = calAmountTL(FYP,app.get("mode").trim()) ;
                        effDate = app.get("effectiveDate") ;
                        vfile.add(app.get("saleName")) ;
                        vfile.add(FYP) ;
                        vfile.add(AFYP) ;
                    }
                }
                // Free-look fields are added even when earlier lookups fail, so positions shift:
                // with no master record the seven master and application items are missing, and
                // with no application record three are missing.
                vfile.add(fl.get("paymentMode")) ;
                vfile.add(fl.get("freelookDate")) ;
                vfile.add(fl.get("status")) ;
                vfile.add(fl.get("sendDate")) ;
                vfile.add(fl.get("sysDate")) ;
                vfile.add(fl.get("receiveDate")) ;
                vfile.add(fl.get("remark")) ;
                vfile.add(fl.get("channelCode")) ;
                // amountTL and channelName appear only when their lookups succeed; effDate is
                // always last and stays empty without an application record.
                if (app != null && nw.equal(app.get("appRefNo").trim()))
                {
                    vfile.add(M.ctoi(nw.get("amountTL"))+"") ;
                }
                if (channel.equal(fl.get("channelCode").trim()))
                {
                    vfile.add(channel.get("channelName")) ;
                }
                vfile.add(effDate) ;
            }
        }
        else if (type.equals("2"))
        {
            String policyNo = (String)vdata.get(1) ;
            if (fl.equalLess(policyNo+"99"))
            {
                if (!policyNo.equals(fl.get("policyNo").trim())) 
                    return vfile ;
                // The vector holds "1" only when the matching record's status is not "D";
                // otherwise it is empty.
                if ("D".equals(fl.get("status")))
                    return vfile ;
                vfile.add("1") ;
            }
        }
        else if (type.charAt(0) == '3') // findDataByDate
        {
        	String startDate = (String)vdata.get(1) ;
        	String endDate = (String)vdata.get(2) ;
        	// Keeps each opened application file under its four-character yymm, so each monthly
        	// file is opened once per call.
        	HashMap apps = new HashMap() ;
        	String sendDate,planCode,policyNo,cusName,mobilePhone,
        	effDate,sFYP,sAFYP,channelCode,remark ;
            String[] arr ;
            for (boolean w = fl.first(); w; w = fl.next())
            {
                if (M.cmps(fl.get("sendDate"),startDate) >= 0 && M.cmps(fl.get("sendDate"),endDate) <= 0)
                {
                    if (ms.equal(fl.get("policyNo")))
                    {
                        String yymm = ms.get("referenceNo").substring(0,4) ;
                        app = (Mrecord)apps.get(yymm) ;
                        if (app == null)
                        {
                            app = Masic.opens("dmapplication"+yymm+"@cunderwrite") ;
                            app.start(1) ;
                            apps.put(yymm, app) ;
                        }
                        if (app.equal(fl.get("policyNo")))
                        {
                            sendDate = fl.get("sendDate") ;
                            planCode = ms.get("planCode") ;
                            policyNo = fl.get("policyNo") ;
                            cusName = ms.get("firstName").trim()+" "+
                            ms.get("lastName").trim() ;
                            mobilePhone = ms.get("mobilePhone") ;
                            effDate = app.get("effectiveDate") ;
                            sFYP = M.addnum(app.get("lifePremium").trim(),app.get("riderPremium").trim()) ;
                            sAFYP = calAmountTL(sFYP, app.get("mode").trim()) ;
                            channelCode = ms.get("channelCode") ;
                            remark = fl.get("remark").trim() ;
                            // Records lacking a master or application match produce no row; every
                            // row has these ten fields in this order.
                            arr = new String[] {sendDate,planCode,policyNo,cusName,mobilePhone,
                            		effDate,sFYP,sAFYP,channelCode,remark} ;
                            vfile.add(arr) ;
                        }
                    }
                    
                }
            }
        }
        return vfile ;
    }
    /**
     * Modes '1' and '9' keep FYP unchanged. Modes '2', '4' and '0' pass FYP to M.multiply with
     * "2", "4" and "12". Any other first character returns an empty string, and an empty mode
     * throws from charAt(0).
     */
    private String calAmountTL(String FYP , String mode) throws Exception
    {
        String AFYP = "" ;
        char c = mode.charAt(0) ;
        switch (c)
        {
        case '1': AFYP = FYP ;break ;
        case '9': AFYP = FYP ;break ;
        case '2': AFYP = M.multiply(FYP,"2",0) ;break ;
        case '4': AFYP = M.multiply(FYP,"4",0) ; break ;
        case '0': AFYP = M.multiply(FYP,"12",0) ; break ;
        default: break ;
        }
        return AFYP ;
    }

}
