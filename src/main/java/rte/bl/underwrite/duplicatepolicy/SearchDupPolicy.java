/*
 * Looks up one record of the duppolicy file and copies it, with its letter, service-document and
 * service-message data, into a one-row Rtemp that execute returns with code 0; code 2 means
 * nothing was returned and -1 means a file failed to open or a search threw. The Rtemp is kept in
 * the temp field, so each search method reports success by leaving temp non-null rather than by a
 * return value. Searches switch dppol between key 1 and key 0 with start, and getDupPolicy reads
 * whichever dppol record the caller left current.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.Rtemp;

/**
 	ทำงานค้นหาข้อมูลในการต่างๆของเอกสาร duppolicy@unwduplicatedpolicy
	<p>
	@param arg -&gt; String[]<br>
							ถ้ามีสมาชิกเดียว จะค้นหาด้วยค่านั้นผ่าน haveThisPolicy<br>
							ถ้ามีมากกว่า -&gt; ชนิดการค้นหา (1 = tabian), pwdEmpNo, ค่าที่ค้นหา, rank ("true"/อื่นๆ)
	@return Temp
*/
public class SearchDupPolicy implements Task{
	/**
	 * Record handles opened by execute before any search method runs; the search methods assume
	 * they are already open.
	 */
	Mrecord dppol,dpletter,dpsvmsg,dpservdoc
		;
	/**
	 * Owner number taken from m[1]; searches compare it to each record's userNo.
	 */
	String pwdEmpNo;
	boolean flag = false;
     /**
      * Result row built by getDupPolicy; execute treats non-null as a match.
      */
     Rtemp temp;
     /**
      * <p>
    	 * 0 OK<br>
       * 2 not match<br>
    	 * -1 error<br>
    	 */
      public Result execute(Object arg){

            System.out.println(" =======  SearchDupPolicy  ========");
    		if(!(arg instanceof String[])) return new Result(M.stou("Parameter must be Array of String "),-1);
    		try{
    			dppol = CFile.opens("duppolicy@unwduplicatedpolicy");
    			dpletter = CFile.opens("duppolicyletter@unwduplicatedpolicy");
    			dpsvmsg = CFile.opens("duppolicysvmessage@unwduplicatedpolicy");
    			dpservdoc = CFile.opens("duppolicyservicedoc@unwduplicatedpolicy");
    		}catch(Exception e){
    			return new Result(e.getMessage(),-1);
    		}
    		try {
    			String[] m = (String[]) arg;
    			// A one-element array takes the haveThisPolicy path; an empty array throws on m[0]
    			// and is caught below as -1.
    			if(m.length<=1){
    				String msg = haveThisPolicy(m[0]);
    				// The outcome depends on whether getDupPolicy ran, not on the "true"/"false"
    				// string, which is only passed back as the code-2 message.
    				if(temp!=null){
    					return new Result(temp,0);
    				}else{
    					return new Result(msg,2)	;
    				}
    			}

    			pwdEmpNo = m[1];
    			System.out.println("pwdEmpNo = "+pwdEmpNo);
    			boolean rank = false;
    			// Only the exact string "true" enables rank; an array of two or three elements
    			// throws here and ends as -1.
    			if("true".compareTo(m[3])==0){
    				rank = true;
    			}
    			// Type "1" searches by register number; any other value searches by policy number.
    			if("1".compareTo(m[0])==0){
    				showDupPolicyByRegisterNo(m[2],rank);
    			}else{
    				showDupPolicyByPolicyNo(m[2],rank);
    			}
    		}catch (Exception e) {

    			return new Result(e.getMessage(),-1);
    		}
    		if(temp==null){
    			return new Result("not match",2);
    		}else{
    			return new Result(temp,0);
    		}
	}
    /**
	 * check ว่าใน duppolicy มี tabian นี้หรือเปล่า
	 * @param Tabian -> Str
	 * @throws Exception
	 */
	public String haveThisPolicy(String Tabian)throws Exception{
		// Looks the argument up on key 1, the same key showDupPolicyByPolicyNo searches with a
		// policy number.
		dppol.start(1);
		if(!dppol.equal(Tabian)){
			dppol.start(0);
	    	return "false";
	    }

		if(dpletter.equal(dppol.get("registerNo"))){

			// If the letter status is one of the characters in this set, the record is copied and
			// "false" returned; any other status returns "true" with no row, so execute answers 2.
			if("1234567AC".indexOf(dpletter.get("dupPolicyStatus"))>=0){
	    		getDupPolicy();
	    		dppol.start(0);
		    	return "false";
			}else{
				return "true";
			}
	    }else{
	    	dppol.start(0);
	    	return "false";
		}

	}
	/**
	 * ค้นหาข้อมูลจาก PolicyNo ถ้า PolicyNo ซ้ำกัน จะเลือก Record ของ pwdEmpNo ที่มี tabian สูงสุด
	 * @param policyNo
	 * @param rank
	 * @throws Exception
	 */
	public void showDupPolicyByPolicyNo(String policyNo,boolean rank)throws Exception{

		dppol.start(1);
		boolean eof = dppol.equal(policyNo);
		if(!eof){
			dppol.start(0);
			throw new Exception(M.stou("\u00c1\u00d5\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 duppolicy"));
		}
		// Holds the highest registerNo owned by pwdEmpNo; comparison is on the strings, so for
		// fixed-width values such as 000000123 and 000000456 the second wins.
		String regno = "000000000";
		// equal positions on the first record with this policyNo and next walks in key order, so
		// the loop stops at the first record with another policyNo.
		while(eof){
			if(policyNo.compareTo(dppol.get("policyNo"))!=0) break;

			if(dppol.get("userNo").compareTo(pwdEmpNo)==0){
    			if((regno.compareTo(dppol.get("registerNo")))<0){
					regno =dppol.get("registerNo");
    			}
			}
    		eof = dppol.next();
    	}

		// Back to key 0 so regno is looked up as a register number; if no record matched the
		// owner, regno stays all zeros.
		dppol.start(0);
		if(!dppol.equal(regno)){
			throw new Exception(M.stou("Can not Found this Record"));
		}
		// With rank true the owner check is skipped, so another user's record may be returned.
		if(!rank){
			    if(dppol.get("userNo").compareTo(pwdEmpNo)!=0){
			        throw new Exception(M.stou("\u00e0\u00a4\u00ca\u00b9\u00d5\u00e9\u00e0\u00bb\u00e7\u00b9\u00a7\u00d2\u00b9\u00a2\u00cd\u00a7\u00a4\u00b9\u00cd\u00d7\u00e8\u00b9"));
			    }
		}
		dppol.start(0);
		getDupPolicy();
	}
	/**
	 * ค้นหาข้อมูลจาก tabian ไม่เกี่ยวข้องว่าใน duppolicy จะ Record ซำ้กันหรือไม่ฉะนั้น
	 * tabian เป็น key ใน Mfile
	 * @param tabian
	 * @param rank
	 * @throws Exception
	 */
	public void showDupPolicyByRegisterNo(String tabian,boolean rank)throws Exception{
		// Looks tabian up on dppol's current key; this method calls no start.
		if(!dppol.equal(tabian)){
			throw new Exception(M.stou("Can not Found this Record"));
		}

		if(!rank){
			if(dppol.get("userNo").compareTo(pwdEmpNo)!=0){
    		        throw new Exception(M.stou("\u00e0\u00a4\u00ca\u00b9\u00d5\u00e9\u00e0\u00bb\u00e7\u00b9\u00a7\u00d2\u00b9\u00a2\u00cd\u00a7\u00a4\u00b9\u00cd\u00d7\u00e8\u00b9"));
    		}
		}
    	getDupPolicy();

	}
	/**
	 * ทำงานสร้าง Temp เพื่อยัดข้อมูลตอนค้นหา tabian
	 * @throws Exception
	 */
	public void getDupPolicy()throws Exception{
		String name[] = { "registerNo", "policyNo", "preName", "firstName",
				"lastName", "receiveDate", "iletterNo", "sendDate", "sender",
				"receiveType", "supplement","typeOfService","message","dpregisterNo","typeOfPolicy"};

		// Widths match the names above position by position; both arrays must keep the same length
		// and order.
		int size[] = { 9, 8, 20, 30, 30, 8,
				24, 8,
				3, 1,
				6, 36,100,9,1 };

		temp = new Rtemp(name,size);
		temp.set("registerNo", dppol.get("registerNo"));
		temp.set("policyNo", dppol.get("policyNo"));
		temp.set("preName",dppol.get("preName"));
		temp.set("firstName",dppol.get("firstName"));
		temp.set("lastName", dppol.get("lastName"));

		// Letter fields and typeOfPolicy are filled only when a letter exists for this register
		// number.
		if(dpletter.equal(dppol.get("registerNo"))){
			temp.set("receiveDate", dpletter.get("receiveDate"));
			temp.set("iletterNo", dpletter.get("iletterNo"));
			temp.set("sendDate", dpletter.get("sendDate"));
			temp.set("sender", dpletter.get("sender"));
			temp.set("receiveType", dpletter.get("receiveType"));
			temp.set("dpregisterNo", dpletter.get("registerNo"));
			temp.set("typeOfPolicy",dppol.get("typeOfPolicy"));
		}
		temp.set("supplement", dppol.get("supplement"));

		// Joins every service-document type for this register number with commas, giving for
		// example "12,13"; with none, null is stored.
		boolean eof = dpservdoc.great(dppol.get("registerNo"));
		String typeOfServ =null;

		while(eof){

			if(dppol.get("registerNo").compareTo(dpservdoc.get("registerNo"))!=0)break;
			if(typeOfServ ==null){
				typeOfServ = dpservdoc.get("typeOfService");
			}else{
			typeOfServ =typeOfServ+","+dpservdoc.get("typeOfService");
			}
			eof = dpservdoc.next();
		}
		System.out.println(" String typeOfSv = "+typeOfServ);
		temp.set("typeOfService",typeOfServ);
		eof = dpsvmsg.great(dppol.get("registerNo"));
		// Each service message of type 12 or 13 overwrites the previous one, so the last such
		// record in key order is kept.
		while(eof){
			if(dppol.get("registerNo").compareTo(dpsvmsg.get("registerNo"))!=0)break;
			if("12".compareTo(dpsvmsg.get("typeOfService"))==0){
				temp.set("message",dpsvmsg.get("message"));


			}else if("13".compareTo(dpsvmsg.get("typeOfService"))==0){
				temp.set("message",dpsvmsg.get("message"));


			}//end if

			eof = dpsvmsg.next();
		}//end while
	}//end get


}
