/*
 * Handles a remote request to list, replace or delete the operation codes of one channel. The
 * request Vector holds the type at index 0 and the channel code at index 1, and type "2" adds a
 * Vector of rows at index 2. Type "1" returns one String array per existing operation, while types
 * "2" and "3" return a single {"111"} array. Any other type returns an empty Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmoperationBean;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmoperationCunderwrite;

import utility.cfile.XTempList;

/*
* Rte: list, save or delete the operation codes of a channel
*/

public class SearchOPCode extends MrteUsr{
   
   public boolean paramOK(Object infile) {
      System.out.println("CHK ParamOK");
      if(infile instanceof Vector) return true;
      else return false;
   }
   
   public Object result(Object infile) throws Exception {
      System.out.println("Rte result");
      
      Vector vdata = (Vector)infile;
      Vector vfile = new Vector();
      String[] data;
      String[] check;
      String type = (String)vdata.get(0);
      String code = (String)vdata.get(1);
      
      System.out.println("----- code = "+code+", type = "+type);
      
      SelectDmoperationCunderwrite selOp = new SelectDmoperationCunderwrite();
      // The channel's operation records are read once, before any change. Types 2 and 3 therefore
      // delete exactly the records that existed when the request arrived.
      XTempList xtmp = selOp.selectByChannelCode(code);
      System.out.println("----- xtmp size = "+xtmp.recordSize());

      CunderwriteCenter cuCenter = new CunderwriteCenter();
      if(type.equals("1")){ // return the operation codes of the channel to the client
         for (boolean x = xtmp.first(); x; x = xtmp.next()) {
            System.out.println("----- Add Vdata : "+xtmp.get("channelCode")+" "+xtmp.get("opCode"));
            data = new String[] {
               xtmp.get("channelCode")
              ,xtmp.get("opCode")
              ,xtmp.get("opName")
              ,xtmp.get("remark")
              ,xtmp.get("status")
            };
            vfile.add(data);
         }
      }
      else if(type.equals("2")){ // replace the operation codes of the channel
         for (boolean x = xtmp.first(); x; x = xtmp.next()) {
            // Every existing code is deleted before the new rows are inserted, so the channel ends
            // with exactly the rows sent.
            cuCenter.deleteDmoperation(user,xtmp.get("channelCode"),xtmp.get("opCode"));
            System.out.println("----- deleteDmoperation OK : "+xtmp.get("channelCode")+" "+xtmp.get("opCode"));
         }

         Vector vOPCode = (Vector)vdata.get(2);
         check = new String[] {"111"};

         for (int j = 0; j<vOPCode.size(); j++) {
            System.out.println("----- vOPCode Loop");
            // Each row must hold at least four strings, in the order opCode, opName, remark,
            // status. The channel code always comes from the request, not from the row.
            data = (String[])vOPCode.get(j);
            System.out.println("----- data length : "+data.length);

            DmoperationBean bean = DmoperationBean.newInstance();

            bean.setChannelCode(code);
            bean.setOpCode(data[0]);
            bean.setOpName(data[1]);
            bean.setRemark(data[2]);
            bean.setStatus(data[3]);
            System.out.println("----- set DmoperationBean");

            cuCenter.insertDmoperation(user, bean);
            System.out.println("----- insertDmoperation OK : "+bean.getChannelCode()+" "+bean.getOpCode());
         }
         vfile.add(check);
      }
      else if(type.equals("3")){ // Delete OPCode
         for (boolean x = xtmp.first(); x; x = xtmp.next()) {
            cuCenter.deleteDmoperation(user,xtmp.get("channelCode"),xtmp.get("opCode"));
            System.out.println("----- deleteDmoperation OK : "+xtmp.get("channelCode")+" "+xtmp.get("opCode"));
         }
         check = new String[] {"111"};
         vfile.add(check);
      }

		System.out.println("Retrun Client");		
      return vfile;
   }
}
