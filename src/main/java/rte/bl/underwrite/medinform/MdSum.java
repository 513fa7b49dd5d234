/*
 * Returns two medical values for one application: elements 1 and 3 of ClientApp's medAndCover, in
 * that order. MdInform reads them as the medical type and the rate. getMdSum creates a new
 * instance on each call.
 */
package rte.bl.underwrite.medinform;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.text.ThaiConsonant;
import utility.underwrite.ClientApp;

public class MdSum extends Mrte {
    public static void main(String args[])throws Exception {
        String abc[] = (String[]) (new MdSum()).result(args);
        System.out.println(""+abc[0]);
        System.out.println("Parent  = "+abc[1]);
    }
    public boolean paramOK(Object obj) {
        return CheckParam.checkStringArray(obj, 2);
    }
    
    String dob = "99999999";
    String payDate = "00000000";
    
    String newPlan = "";
    
    String JP =  ThaiConsonant.CYMBAL +
            ThaiConsonant.TRAY;
    
    Mrecord fmat;
    Mrecord fue;
    Mrecord mstPers;
    Mrecord mstName;
    
    /**
     * Entry point for other code; the suffix and application number become the args array that
     * result reads.
     */
    public static String[] getMdSum(String suff,String appNo)throws Exception {
        MdSum mds=new MdSum();
        String[] str={suff,appNo};
        return (String[]) mds.result(str);
    }
    
    
    public Object result(Object para) throws Exception {
        String args[] = (String[]) para;
        String suffix = args[0];
        String applNo= args[1];
        String medType = "0";
        String medRate = "0";
        // Elements 1 and 3 are returned; medType and medRate are not used.
        String minfo[] = (ClientApp.getApplication(suffix,applNo)).medAndCover();
        String medStr[] = { minfo[1],minfo[3] };
        return medStr;
    }
    
}
