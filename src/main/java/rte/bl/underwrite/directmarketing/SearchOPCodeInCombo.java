/*
 * Supplies combo-box entries as "code : name" strings. The request Vector holds a channel code at
 * index 0 and a type at index 1. Type "1" lists the channel's operation codes whose status is "Y",
 * and type "2" lists every position code, ignoring the channel. Any other type returns an empty
 * Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDmoperationCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrpositionCunderwrite;

import utility.cfile.XTempList;

/*
* Rte Used Method Get
*/

public class SearchOPCodeInCombo extends MrteUsr{
   
   public boolean paramOK(Object infile) {
      System.out.println("CHK ParamOK");
      if(infile instanceof Vector) return true;
      else return false;
   }
   
   public Object result(Object infile) throws Exception {
      System.out.println("Rte");
      Vector vdata = (Vector)infile;
      Vector vfile = new Vector();
      String data;
      String code = (String)vdata.get(0);
      String type = (String)vdata.get(1); // type 1OPCode 2Position Code

      System.out.println("----- type : "+type);

      if(type.equals("1")){
         SelectDmoperationCunderwrite selOpr = new SelectDmoperationCunderwrite();
         XTempList xtmp = selOpr.selectByChannelCode(code);
         System.out.println("----- xtmp size = "+xtmp.recordSize());

         for (boolean x = xtmp.first(); x; x = xtmp.next()) {
            // Operations whose status is anything other than "Y" are left out of the list.
            if(xtmp.get("status").equals("Y")){
               data = xtmp.get("opCode")+" : "+xtmp.get("opName");
               vfile.add(data);
            }
         }
         return vfile;
      }
      else if(type.equals("2")){
         SelectDmtsrpositionCunderwrite selPst = new SelectDmtsrpositionCunderwrite();
         XTempList xtmp = selPst.selectAll();
         System.out.println("----- xtmp size = "+xtmp.recordSize());

         for (boolean x = xtmp.first(); x; x = xtmp.next()) {
            data = xtmp.get("positionCode")+" : "+xtmp.get("positionName");
            vfile.add(data);
         }
         return vfile;
      }
      return vfile;
   }
}
