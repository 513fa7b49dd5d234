/*
 * Builds disease rows for one application from history data through CunderwriteCenter. result
 * splits the argument into a nine-character application number and the yymm that follows.
 * getSearch fetches that month's history list and follows each yellow-info chain it points to.
 * Each non-blank reason code in a chain becomes a row in the same eight-column layout as the
 * med-app search, with disease names looked up for the current user.
 */
package rte.bl.underwrite.medbase;

import java.util.Vector;

import layout.bean.cunderwrite.DiseaseBean;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.cfile.XTempList;

public class RteSearchMedBase extends MrteUsr{

    String no;
    String yymm;
    CunderwriteCenter unw = new CunderwriteCenter();

    @Override
    public boolean paramOK(Object p) {
        return (p instanceof String);
    }

    @Override
    public Object result(Object p) throws Exception {
        no = ((String)p).substring(0,9);
        yymm = ((String)p).substring(9);
        System.out.println("no "+no+"yymm "+yymm);
        return( getSearch( ) );		            
    }

    private Vector getSearch( ) throws Exception {
        Vector vRe = new Vector();
        XTempList xl = unw.selectHisYYMMByApplicationNo(yymm,no);
        boolean b = xl.first();
        while ( b && M.cmps( no, xl.get("applicationNo") ) == 0 ) {
            // Only history entries with infoType "Y" are followed, and an index ending in "N" is
            // passed over.
            if ((xl.get("infoType")).compareTo("Y")==0){
                System.out.println("hist index = "+xl.get("index"));
                if(xl.get("index").endsWith("N")){
                }else{
                    // The first ten characters of index are the pointer where the chain starts.
                    String  yptr = xl.get("index").substring(0,10);
                    System.out.println("yptr = "+yptr);
                    XTempList xt = unw.selectYellowinfoByYptrSubString( yptr );
                    boolean b1 = xt.equal(yptr);
                    // Each step reads nextYptr and moves to it. The walk ends when the pointer is
                    // not found, or when the pointer the chain starts from equals "-000000001".
                    while (b1 && M.cmps(yptr,"-000000001") != 0 ) {
                        String[] s = new String[8];
                        s[0] = xt.get("healthCode");
                        // In these rows the underwriter and recordDate slots hold fixed zero
                        // strings.
                        s[6] = "0000000";
                        s[7] = "00000000";
                        System.out.println("HEALTH = "+xt.get("healthCode"));
                        String readon = xt.get("reasonCode").trim();
                        System.out.println("readon = "+readon);
                        // A blank reason code adds no row, but the chain still advances.
                        if(readon.compareTo("")==0){
                        }else{
                            System.out.println("code === "+readon);		
                            // An eight-character reason holds two four-character codes, so
                            // "A001B002" gives count "2" with codes "A001" and "B002". A name
                            // stays null when no disease bean is returned.
                            if(readon.length()==8){
                                s[1] = "2";
                                s[2] = readon.substring(0,4);
                                s[3] = readon.substring(4);
                                DiseaseBean beanX = unw.getDiseaseByDiseaseCode(user,s[2]);
                                if(beanX!=null)
                                    s[4] = beanX.getDiseaseName();
                                beanX = unw.getDiseaseByDiseaseCode(user,s[3]);
                                if(beanX!=null)
                                    s[5] =beanX.getDiseaseName();
                            }else if (readon.length()==4){
                                // A four-character reason gives one code with an empty second code
                                // and name. A reason of any other length still adds a row, with
                                // only the healthcode and zeros filled.
                                s[1] = "1";
                                s[2] = readon;
                                s[3] = "";
                                DiseaseBean beanX = unw.getDiseaseByDiseaseCode(user,s[2]);
                                if(beanX!=null)
                                    s[4] = beanX.getDiseaseName();
                                s[5] = "";
                            }
                            vRe.addElement(s);                        
                        }
                        yptr = xt.get("nextYptr");
                        b1 = xt.equal(yptr);
                    }
                }
            }    
            b = xl.next();
        }
        return vRe;
    }
}
