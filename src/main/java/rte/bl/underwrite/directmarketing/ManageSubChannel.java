/*
 * Serves two requests for direct-marketing sales channels through execute. A one-element String
 * array lists every channel code and name as fixed-width byte records. Two or more elements
 * propose the next agent key for the channel given in the second element. Both paths read rows
 * through query objects that return an XTempList cursor. Listed rows pass through a TempFile and
 * insertVector into the vData field, so that field is state that grows with each listing on the
 * same instance. Results carry status 1 with data, 0 when nothing was found, and -1 with the
 * exception message on failure.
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

public class ManageSubChannel implements TaskUsr {
/**
 * Accumulates listing results across calls; loadData returns this same Vector, so a second listing
 * on one instance returns the earlier rows again plus the new ones.
 */
Vector vData = new Vector();
	  public Result execute(UserInfo usr, Object input){
		  	Result result = null;
		  	String subCode = "";
		  	String[] params = (String[]) input;
	    	try {

		        if (!(params instanceof String[]))
		        {
		            throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
		        }

		        System.out.println(params.length+" size");
		        // Only the array length selects the path; params[0] is never read, and with two or
		        // more elements only params[1] is used.
		        if (params.length == 1){
		        	vData      = loadData();
		        }else{
		        	subCode = getSubCode(params[1]);
		        }

	
	    	}catch(Exception e){
		        // Any failure in either path becomes status -1 with the exception message,
		        // including a channel code shorter than three characters in getSubCode.
		        return new Result(e.getMessage(), -1);
		    }
	    	
	    	 // The length is tested again because vData or subCode was filled inside the try
	    	 // block; an empty Vector or an empty string yields status 0 with a message.
	    	 if (params.length == 1){
	    		 System.out.println(vData.size()+" Vector Size");
		        	if (vData.size() != 0){
			        	result=new Result(vData, 1);
			        }else{
				       result=new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"),0);
			        }
			 }else{
			        if (!(subCode.equals(""))){
			        	result=new Result(subCode, 1);
			        }else{
				       result=new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"),0);
			        }
			 }

		return result;
		  	
	  }
	  
	  Vector loadData() throws Exception{
		    boolean status = false;
	        System.out.println("--------Load dmsalename test-------------");
	        SelectDmsalechannelCunderwrite  dbGetDmsaleChannel  = new SelectDmsalechannelCunderwrite();
	        XTempList out = dbGetDmsaleChannel.selectAll();
	    	System.out.println("-------------file not error ");
	    	 
	    	String[] tfield = { "channelCode", "channelName" };
	    	// Widths 3 and 100 must match the Layout in main, which decodes each stored byte
	    	// record by these same field sizes.
	    	int[] tlen = { 03,100  };
	    	TempFile temp = new TempFile(tfield,tlen);
	    	
	    	for (status = out.first(); status; status = out.next()){
					temp.set("channelCode",out.get("channelCode"));
					temp.set("channelName",out.get("channelName"));
				 
					temp.add();
			}
	    	 
	    	insertVector(temp);
	    	 
		   return vData;
	  }
 
	 
	  
	  String getSubCode(String chCode) throws Exception{
		     String count = "000";
	         System.out.println("-----------Manage - dmsalename----------");
	         SelectDmsalenameCunderwrite dbGetdmsalename = new SelectDmsalenameCunderwrite();
	         XTempList out = dbGetdmsalename.selectAll();
	      
	         // Only the first three characters form the channel part of the key; a shorter code
	         // throws here and execute reports -1.
	         chCode = chCode.substring(0,3);
	         // Positions the cursor at the first agent key at or after A<ch>000Z; with no such
	         // key in this channel, the 000 code itself is returned.
	         boolean ok = out.equalGreat("A" + chCode + "000Z");
	         if (!ok || M.cmps(chCode, out.get("channelCode")) != 0)	return "A" + chCode + "000Z";
	     
	         // Characters 4 to 6 of a key shaped A + channel + three characters + Z are the part
	         // after the channel; for A913005Z this gives 005.
	         count = out.get("agent").substring(4, 7);
	         // Walks forward while rows stay in the same channel, replacing count whenever M.cmps
	         // ranks a row's three-character part above it.
	         while ((ok) && (M.cmps(chCode, out.get("channelCode")) == 0 )) {
	             if (M.cmps(out.get("agent").substring(4, 7), count) > 0)
	                 count = out.get("agent").substring(4, 7);
	             
	             ok = out.next();
	         }
	         // The result keeps the A + channel + three characters + Z shape that both the seek
	         // key and substring(4, 7) depend on.
	         return "A" + chCode + M.setlen(M.inc(count), 3) + "Z";
	 }
	  
	  private void insertVector(TempFile temp){
			int k = 0;
			if (vData.size() < 0) 
					k = 0;
			else 
					k = vData.size();

			Record rec = null;
			// Each TempFile row becomes one byte array, appended after any elements already held
			// in vData.
			for (boolean ok = temp.first(); ok; ok = temp.next()) {
				rec = temp.tempRecord();
				byte[] buffer = rec.getBytes();

				vData.addElement(buffer);
			}
	 }
	  
	  public static void main(String[] args) throws Exception{
			 // Two elements select the getSubCode path for channel 913; a one-element array would
			 // print the decoded channel list instead.
			 Object params = new String[]{ "", "913" };
			 UserInfo usr = null;
			 Result res = new ManageSubChannel().execute(usr, params);
			 
			 System.out.println ("=============== OUTPUT CLASS EDM========================");
			 if (((String[]) params).length == 1){
					Vector vData = (Vector) res.value();
					System.out.println ("RESULT vData.size() :" + vData.size());
					
					Record r = new Record();
					
					for (int i = 0; i < vData.size(); i++) {
						Layout layout = new Layout();
						layout.field("channelCode", 'T', 03, 0);
						layout.field("channelName", 'T', 100, 0);

						r.setLayout(layout);;
						r.setBuffer();
						
						byte[] b = (byte[]) vData.elementAt(i);
						r.putBytes(b);
						System.out.println("channelCode ==" + r.get("channelCode")  + "|" 
													+  r.get("channelName")  
											);
						System.out
								.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
					}	 
			 }else{ 
				 String str = (String) res.value();
				 System.out.println ("RESULT str :" + str);
			 }
				
			 System.out.println ("=========================================================");  
	     
	  }

}
