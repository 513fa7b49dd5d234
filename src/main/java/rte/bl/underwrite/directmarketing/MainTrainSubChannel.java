/*
 * Serves two lookups for direct-marketing sales channels, chosen by the length of the String array
 * passed to execute. With one element, loadData copies every dmsalechannel row into a TempFile
 * with a 3-character channelCode and a 100-character channelName, and insertVector appends each
 * record's raw bytes to the vData field, which execute returns with code 1. With more elements,
 * getSubCode builds the next agent code for the channel given in param[1], using the dmsalename
 * rows. Exceptions become a code -1 Result carrying their message, and an empty answer gives code
 * 0.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Layout;
import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.internal.SelectDmsalechannelCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;

public class MainTrainSubChannel implements TaskUsr {
    /**
     * insertVector appends into this field, and loadData returns this same object rather than a
     * new Vector.
     */
    Vector vData = new Vector();

    public Result execute(UserInfo usr,Object obj){
        Result result = null;
        String subCode = "";
        String[] param = (String[])obj;
        try {
            if(!(param instanceof String[])){
                throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
            }
            System.out.println(param.length + " size");
            // Only the array length selects the mode, and param[0] is never read; an empty array
            // makes param[1] throw, so execute returns code -1.
            if(param.length == 1) {
                vData = loadData();
            }else {
                subCode = getSubCode(param[1]);
            }
        }catch(Exception e) {
            return new Result(e.getMessage(),-1);
        }
        if(param.length == 1){
            System.out.println(vData.size() + " Vector Size");
            if((vData.size()) != 0) {
                result = new Result(vData,1);
            }else {
                result = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"),0);
            }
        }else {
            if(!subCode.equals("")){
                result = new Result(subCode,1);
            }else {
                result = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"),0);
            }
        }
        return result;
    }

    Vector loadData() throws Exception{
        boolean more = false;
        System.out.println("--------Load dmsalename test-------------");
        XTempList out = new SelectDmsalechannelCunderwrite().selectAll();
        System.out.println("-------------file not error ");
        String[] tfield = {"channelCode", "channelName"};
        // These widths must match the Layout that reads the byte buffers back, as main does with 3
        // and 100.
        int[] tlen = {3, 100};
        TempFile temp = new TempFile(tfield, tlen);

        more = out.first();
        while (more){
            temp.set("channelCode" , out.get("channelCode"));
            temp.set("channelName" , out.get("channelName"));
            temp.add();
            more = out.next();
        }
        insertVector(temp);
        return vData;
    }

    String getSubCode(String chCode) throws Exception{
        String count = "000";
        System.out.println("-----------Manage - dmsalename----------");
        XTempList out = new SelectDmsalenameCunderwrite().selectAll();
        // Only the first three characters name the channel; a code shorter than three throws here
        // and gives code -1.
        chCode = chCode.substring(0,3);
        // Positions on the first key at or above channel plus 00000, e.g. A01 becomes A0100000; if
        // nothing is found or the first row belongs to another channel, the channel has no agents
        // yet and the code ends in 00001.
        boolean ok = out.equalGreat(chCode+"00000");
        if(!ok || M.cmps(chCode,out.get("channelCode")) != 0){
            return chCode +"00001";
        }
        count = out.get("agent").substring(3,8);
        // Walks every row of this channel and keeps the greatest five-character suffix taken from
        // positions 3 to 8 of agent; e.g. suffixes 00003 and 00007 keep 00007, which M.inc and
        // M.setlen then turn into the new suffix.
        while (ok && (M.cmps(chCode,out.get("channelCode") ) == 0 )){
            if(M.cmps(out.get("agent").substring(3,8),count) > 0){
                count = out.get("agent").substring(3,8);
            }
            ok = out.next();
        }
        return chCode +M.setlen(M.inc(count),5);
    }

    private void insertVector(TempFile temp){
        byte[] buffer;
        int i = (vData.size() >= 0)? 0:vData.size();
        Record rec = null;
        boolean hasRec = temp.first();
        while (hasRec){
            // Each TempFile record is stored as its byte buffer, so a reader needs the same field
            // layout to decode it.
            rec = temp.tempRecord();
            buffer = rec.getBytes();
            vData.addElement(buffer);
            hasRec = temp.next();
        }

    }

    /**
     * Runs the list mode with a one-element array and decodes each buffer with a Layout of the
     * same two fields and widths as loadData's TempFile; the else branch is not taken because
     * param always has one element here.
     */
    public static void main(String[] args) throws Exception{
        String[] param = new String[1];
        param[0] = "";
        UserInfo usr = null;
        Result result = new MainTrainSubChannel().execute(usr,(Object)param);
        System.out.println("=============== OUTPUT CLASS EDM========================");
        if(param.length==1){
            Vector vData = (Vector)result.value();
            System.out.println("RESULT vData.size() :"+vData.size());
            Record r = new  Record(); 
            for( int i = 0 ; i<vData.size() ;i++ ){
               
                Layout  layout = new Layout();
                layout.field("channelCode" , 'T',3 , 0);
                layout.field("channelName" , 'T',100 , 0);
                r.setLayout(layout);
                r.setBuffer();        
                byte[] b = (byte[])vData.elementAt(i) ;  
                r.putBytes(b);
                System.out.println ("channelCode ==" + r.get("channelCode") + "|" + r.get("channelName"));
                System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            }           
        }else {
            String str = (String)result.value();
            System.out.println("RESULT str :"+str);
        }
        System.out.println("=========================================================");

    }
}
