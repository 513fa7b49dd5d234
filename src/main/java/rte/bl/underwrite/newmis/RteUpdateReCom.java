/*
 * Updates the reCommission field of the case-movement record found by tempRpNo. paramOK requires a
 * two-string array; result builds an edited bean with the new value set to length 9 via M.setlen
 * and writes it back through CumisCenter, returning TRUE only when that write completes.
 */
package rte.bl.underwrite.newmis;

import layout.bean.cumis.CasemovementBean;
import layout.bean.cumis.CasemovementRecord;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CumisCenter;

public class RteUpdateReCom extends MrteUsr{

    public boolean paramOK (Object object) {
        return CheckParam.checkStringArray(object,2);
    }

    @Override
    public Object result(Object object) throws Exception {
        
        CumisCenter cc = new CumisCenter();
        
        String[] text = (String[])object;
        String tempRpNo = text[0];
        String reCom = text[1];
        boolean result = false;
        System.out.println("----- RteUpdateReCom -----"+tempRpNo+" "+reCom);
        
        // A null bean means no record for that number, so the result stays false.
        CasemovementBean move = cc.getCasemovementByTempRpNo(user, tempRpNo);
        
        if(move !=null){
            // A second bean is built from the found one's record; the found bean is passed as the
            // old state and the edited one as the new state.
            CasemovementBean mov = CasemovementRecord.getCasemovementBean(CasemovementRecord.getRecord(move));
            mov.setReCommission(M.setlen(reCom, 9));
            try{
               // Any exception from the update gives FALSE instead of propagating.
               cc.updateCasemovement(user, move, mov);
               result = true;
            }catch(Exception e){
                result = false;
            }
            System.out.println("Boolean == "+result);
        }
        
        return new Boolean(result);
    }
    
    /**
     * Manual run with a sample number and value; any exception is discarded.
     */
    public static void main(String args[]){
        boolean result = false;
        RteUpdateReCom c = new RteUpdateReCom();
        try{
            result = ((Boolean)c.result(new String[]{"000004251695","TEST"})).booleanValue();
            System.out.println("-- b = "+result);
        }catch(Exception e){}
    
    }

}
