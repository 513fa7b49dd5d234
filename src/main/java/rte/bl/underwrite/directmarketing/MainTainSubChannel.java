/*
 * Answers two requests through execute, chosen by the length of the String array parameter. One
 * element returns every sales channel as a Vector of record byte arrays with a 3-character
 * channelCode and a 100-character channelName. More elements return the next agent code for the
 * channel in the second element. A thrown exception becomes a Result with status -1, an empty
 * answer gives status 0 with a message, and a found one gives status 1.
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

public class MainTainSubChannel  implements TaskUsr
{   Vector vData = new Vector();
    public Result execute(UserInfo usr, Object obj)
    { Result result = null;
      String str = "";
      // The cast runs before the try, so a parameter of another type throws ClassCastException
      // from execute. A null parameter passes the cast, fails the instanceof check and returns
      // status -1.
      String[] param = (String[]) obj;

    	try {	
    		if (!(param instanceof String[])) {
    			  throw new Exception (M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
    		  }
    		
    		System.out.println(param.length+" size");
    		  if (param.length == 1) {
    			  vData = loadData();
    		  } else {
    			  // In this branch only param[1] is used; param[0] is ignored.
    			  str = getSubCode(param[1]);
    		  }
    		
    	} catch (Exception e) {
    		return new Result(e.getMessage(), -1);
    	}
    	
    	if (param.length == 1) {
    		System.out.println(vData.size()+" Vector Size");
    		if (vData.size() != 0)
    			result = new Result(vData, 1);
    		else 
    			result = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"), 0);
    	} else {
    		if (!str.equals("")) {
    			result = new Result(str, 1);
    		} else {
    			result = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"), 0);
    		}
    	}
    	
		return result;
    }
    
    /**
     * Copies every channel from the selection into a two-field TempFile, then appends each row's
     * bytes to vData. Callers decode them with a matching 3/100 layout.
     */
    Vector loadData() throws Exception {
    	boolean status = false;
    	System.out.println("--------Load dmsalename test-------------");
    	
    	SelectDmsalechannelCunderwrite selScn =new SelectDmsalechannelCunderwrite(); 
		XTempList  out = selScn.selectAll();
		
		System.out.println("-------------file not error ");
		String[] tfield = {"channelCode","channelName"};
		int[] tlen = {3, 100 };
		TempFile temp = new TempFile(tfield, tlen);
		
		
		status = out.first();
		while (status)
		{	
			temp.set("channelCode", out.get("channelCode"));
			temp.set("channelName", out.get("channelName"));
			temp.add();
			
		status = out.next();
			
		}
		insertVector(temp);
		return vData;
    }
    
    String getSubCode(String chCode) throws Exception {
    	System.out.println("-----------Manage - dmsalename---------- ");
    	// Only the first three characters form the channel code. A shorter value throws, which
    	// execute reports as status -1.
    	chCode = chCode.substring(0,3);
    	 String count = "00000";
    	 
    	 SelectDmsalenameCunderwrite selSnm= new SelectDmsalenameCunderwrite();    	 
		XTempList out = selSnm.selectStartWithAgent(chCode);
		System.out.println("-- out size = "+out.recordSize());
		// next running number after the last agent code of this channel
		if (out.last()) count = out.get("agent").substring(3,8);
		count = M.inc(count);
		  
		  System.out.println("agentCode : "+chCode+count);
		  
		return (chCode+count);
    }
    
    private void insertVector(TempFile temp){
		int sizeVec;
		if (vData.size() < 0) {
			sizeVec = 0;
		}
		else {
			sizeVec = vData.size();
		}
		Record rec = null;
		
		byte[] buffer;
		boolean ss;
		ss = temp.first();
		while (ss) {
			// Each row's bytes become one Vector element in the order TempFile returns them.
			rec = temp.tempRecord(); //Get Record from templist
			buffer = rec.getBytes(); //Transform record to byte
			vData.addElement(buffer); //set byte to vector
			ss = temp.next();
		}		
	}
    
    public static void main(String[] args)
    { try
      { System.out.println("=============== OUTPUT CLASS EDM========================");
                MainTainSubChannel rte = new MainTainSubChannel();
	           	
           	 // The sample parameter has two elements, so this run takes the agent-code branch for
           	 // channel 921.
           	 String p[] = {"", "921"};
            Result re = rte.execute(UserInfo.getInstance(), p);
             
            if (p.length == 1)
            {
            	Vector vData = (Vector) re.value();
            	System.out.println("RESULT vData.size() :"+vData.size());
				Record r = new Record();
            	for (int i = 0 ; i < vData.size() ; i++) {
            		// The layout repeats the TempFile field types and widths so each byte array
            		// decodes into channelCode and channelName.
            		Layout layout = new Layout();
            		layout.field("channelCode", 'T', 3, 0);
            		layout.field("channelName", 'T', 100, 0);
            		
            		r.setLayout(layout);
            		r.setBuffer();
            		
            		byte[] b = (byte[]) vData.elementAt(i);
            		r.putBytes(b);
           
            		System.out.println("channelCode =="+r.get("channelCode")+"|"+r.get("channelName"));
            		
            		System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            	}	
            } else {
            	String str = (String) re.value();
            	System.out.println("RESULT str :"+str);
            }
        	
          		System.out.println("=========================================================");        	
        
      }catch(Exception e)
      {e.printStackTrace();
      }
    }

}
