/*
 * Records a new insured across six clinic files from one flat string array. The array is held in
 * the `key` field so that each `insertXxx` method can read its own positions. `result` calls the
 * methods in a fixed order and returns `Boolean.TRUE` only if every one reports success.
 * `insertQueue` reads the record that `insertInsured` has just written, through the same
 * `insuredFile` handle, so it must run after `insertInsured`.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

public class InsertNewDetail extends Mrte{
	Mrecord insuredFile;
	Mrecord fName;
	Mrecord sale;
	Mrecord engName;
	Mrecord address;
	Mrecord queue;
	/**
	 * Shared by every insert method; `result` sets it, so the helpers cannot be called before
	 * `result`.
	 */
	String[] key;
	
	public boolean paramOK(Object obj){
		boolean ok;
		
		System.out.println("Check param");
		
		ok =  CheckParam.checkObjectArray( obj, 1 );
		return ok;
	}

	public Object result(Object obj) throws Exception{
		boolean bInsured,bName,bEng,bSale,bAddress,bQueue,result;
		System.out.println( "========================  INSERT *NEW* DETAIL  =====================");
		Object[] objectfield = (Object[])obj;
		// The parameter is an `Object[]` whose first element is the `String[]` of field values.
		// `insertAddress` reads up to `key[51]`, and `insertInsured` reads `key[52]` when the
		// insured type starts with '3'.
		key = (String[])objectfield[0];
		
		System.out.println("key  = "+key[0]);
		
		bInsured = insertInsured();
		// `insertQueue` must follow `insertInsured`: it reuses the `insuredFile` handle that
		// `insertInsured` opens, and looks up the record just inserted.
		bQueue = insertQueue();
		bName = insertName();
		bEng = insertEname();
		bSale = insertSaleDetail();
		bAddress = insertAddress();
		
		
		// All six inserts have already run before this test, so one failed step does not stop the
		// later ones. The only exception is `insertQueue`, which throws and so skips name, English
		// name, sale and address.
		if(bInsured  && bQueue && bName && bEng && bSale && bAddress){
			result = true;
			return new Boolean(result);
		}

		result = false;
		return new Boolean(result);
	}
	

	public boolean insertInsured(){
		boolean b=false;
		
		System.out.println( "------ in function insertInsured ");
		
		insuredFile = Masic.opens("clinic_insured@cunderwrite");
		
		insuredFile.set( "referenceNo" , key[0] ); 			 
		insuredFile.set( "checkDate" , key[1] );				 
		insuredFile.set( "hiv" , " " );						
		insuredFile.set( "insuredType" , key[3] );			
		insuredFile.set( "healthType", key[4] );			
		insuredFile.set( "birthDate" , key[20] );			 
		insuredFile.set( "sex" , key[21] );					
		insuredFile.set( "age" , key[22] );					 
		insuredFile.set( "status" , key[23] );				
		insuredFile.set( "phoneNumber" , key[24] );			 
		insuredFile.set( "occupationType" , key[25] );		
		insuredFile.set( "cardType" , key[26] );			
		insuredFile.set( "cardNo" , key[27] );				
		insuredFile.set( "issuedCardDate" , key[28] );		
		
		// The plan column comes from `key[52]` for an insured type starting with '3', and from
		// `key[29]` otherwise.
		if( key[3].charAt(0) == '3' ){
			insuredFile.set( "plan" , key[52] );
		}else{
			insuredFile.set( "plan" , key[29] );
		}
		
		insuredFile.set( "sum" , key[30] );					 
		insuredFile.set( "oldSum" , key[31] );				 
		insuredFile.set( "sendDate" , key[32] );			 
		insuredFile.set( "remark" , key[33] );				
		insuredFile.set( "sp" , key[34] );					
		insuredFile.set( "rp" , key[35] );					 
		insuredFile.set( "vip" , key[36] );					 
		insuredFile.set( "payType" , key[37] );				 
		insuredFile.set( "doctor" , key[38] );				
		insuredFile.set( "provinceDomisile" , key[39] );	 
		
		b=insuredFile.insert();
		
		System.out.println("check boolean insert insuredFile = "+b);
		return b;
	}
	
	public boolean insertAddress(){
		boolean b=false;
		
		address = Masic.opens("clinic_insuredaddress@cunderwrite");
		
		address.set( "referenceNo" , key[0] );				
		address.set( "place" , key[40] );					 
		address.set( "number" , key[41] );					
		address.set( "moo" , key[42] );						 
		address.set( "village" , key[43] );					
		address.set( "building" , key[44] );				
		address.set( "floor" , key[45] );					
		// `room` is always blank, and the phone number reuses `key[24]`, the same value stored in
		// the insured record.
		address.set( "room" , "" );							 
		address.set( "soi" , key[46] );						
		address.set( "road" , key[47] );					 
		address.set( "district" , key[48] );				 
		address.set( "amphur" , key[49] );					
		address.set( "province" , key[50] );				
		address.set( "zipCode" , key[51] );					 
		address.set( "phoneNumber" , key[24] );				 
		address.set( "reserve" , " " );						 
		b=address.insert();
		
		return b;
	}
	
	public boolean insertName(){
		boolean b=false;
		
		fName = Masic.opens("clinic_insuredname@cunderwrite");
		
		fName.set("referenceNo" , key[0] );
		// Takes the name from `key[14]` to `key[16]`; the English name in `insertEname` uses
		// `key[17]` to `key[19]`.
		fName.set("preName" , key[14] );
		fName.set("firstName" , key[15] );
		fName.set("lastName" , key[16] );
		fName.set("reserve" , " " );
		b=fName.insert();
			
		System.out.println("--------------- insert field Name -------------");
		System.out.println("check boolean insert name = "+b);
		return b;
	}
	
	public boolean insertEname(){
		boolean b=false;
		
		engName = Masic.opens("clinic_engname@cunderwrite");
		
		engName.set("referenceNo" , key[0] );
		engName.set("preName" , key[17] );
		engName.set("firstName" , key[18] );
		engName.set("lastName" , key[19] );
		b=engName.insert();
			
		System.out.println("--------------- insert field Eng Name -------------");
		System.out.println("check boolean insert Eng name = "+b);
		return b;
	}
	
	public boolean insertSaleDetail(){
		boolean b = false;
		
		sale = Masic.opens("clinic_saledetail@cunderwrite");
		
		// `sale.last()` is called before the fields are set; the values set afterwards come only
		// from `key` entries 0 and 6 to 11, plus 13.
		sale.last();
		System.out.println("branch key[8] = "+key[8] );
		
		sale.set("referenceNo" , key[0] );
		sale.set("branch" , key[8] );
		sale.set("name" , key[9] );
		sale.set("phoneNumber" , key[6] );
		sale.set("regionName" , key[7] );
		sale.set("regionPhone" , key[10] );
		sale.set("position" , key[11] );
		sale.set("department" , key[13] );
		 b=sale.insert();
		 
		 System.out.println("--------------- insert field saledetail -------------");
		 System.out.println("check boolean insert saledetail = "+b);
		 
		return b;
	}
	
	/**
	 * Returns false without touching the queue when `key[0]` is not found in `insuredFile`. A
	 * found insured is queued only when the first character of `insuredType` is one of '1' to '4'
	 * and `healthType` does not start with '5'. For example, type "2" with health "1" is queued,
	 * while health "5" is not queued but still returns true.
	 */
	public boolean insertQueue() throws Exception{
		System.out.println("--------------->> insertQueue");
		boolean b=false;
		if( insuredFile.equal( key[0] )){
			b=true;
			queue = Masic.opens("clinic_clinicqueue@cunderwrite");
			
			System.out.println("insuredType="+insuredFile.get("insuredType"));
			
			if( "1234".indexOf((insuredFile.get("insuredType")).charAt(0)) >= 0 &&
					insuredFile.get("healthType").charAt(0)!='5'){
			queue.set("checkDate", DateInfo.sysDate() );
			queue.set("status", "N" );
			queue.set("referenceNo", insuredFile.get("referenceNo") );
			// A queue entry takes today's `sysDate`, status "N", the insured's reference and the
			// value of `M.systime()`.
			queue.set("time", M.systime() );
			if(!queue.insert() )
				throw new Exception(M.stou("Error insert clinicqueue@cunderwrite"));
			
			System.out.println("-------------  insert Queue" +b);
			}
		}
		// True once the insured is found (a failed queue insert throws).
		return b;
	}
}
