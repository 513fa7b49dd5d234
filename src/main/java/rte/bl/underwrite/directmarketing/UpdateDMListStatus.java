/*
 * Sets the status and three phone numbers on one name's record in a yearly dmlistname file, either
 * for a given year or by searching back from the current year. When the status is "N", it also
 * adds each phone number to the dmlistphone file. Numbers shorter than seven characters, and
 * numbers already listed for that name, are not added. The helpers share the mPhone cursor opened
 * by result, so they must run after it.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class UpdateDMListStatus extends Mrte{
	
 /**
  * Cursor on dmlistphone; it is opened in result and then used by insertPhone, getSeq and
  * checkPhone.
  */
 Mrecord mPhone;

 /**
  * result reads s[0] to s[6], so it depends on this check accepting only arrays with seven
  * strings.
  */
 public boolean paramOK(Object param) {
 	return CheckParam.checkStringArray(param,7);
 }
 
 public Object result(Object param) throws Exception {
		System.out.println("UpdateDMListStatus");
		
		boolean update = false;
		
		String[] s = (String[]) param;
		String firstName = s[0];
		String lastName = s[1];
		String status = s[2]; 
		String phone1 = s[3];
		String phone2 = s[4];
		String phone3 = s[5];
		String yyyy = s[6];
		
		System.out.println("firstName\t:\t"+firstName);
		System.out.println("lastName\t:\t"+lastName);
		System.out.println("status \t\t:\t"+status);		
		System.out.println("yyyy : "+yyyy);
  			
		Mrecord listname=null;
		mPhone = CFile.opens("dmlistphone@cunderwrite");				
		// The lookup key joins firstName and lastName, each passed through fillString with width
		// 30; the phone helpers build the same key.
		String key = TextUtility.fillString(firstName,30,false)+TextUtility.fillString(lastName,30,false);
		System.out.println("key : "+key.length());
  		
		// When M.itis(yyyy,'0') is false, only that year's file is searched, and a name that is
		// not found throws.
		if(!M.itis(yyyy,'0')){
			listname = CFile.opens("dmlistname"+yyyy+"@cunderwrite");	
			if(listname.equal(key)) {
				listname.set("status",status);
				listname.set("phoneNumber1",phone1);
				listname.set("phoneNumber2",phone2);
				listname.set("phoneNumber3",phone3);				
				update = listname.update();
				System.out.println("update dmlistname : "+update);
				if(update != true)
					throw new Exception(M.stou("บันทึกข้อมูลลงแฟ้ม dmliistname@cunderwrite ไม่สำเร็จ"));
				
				// record phone numbers
				if(status.compareTo("N") == 0 ){
					// All three numbers are offered in turn, with workDate taken from the updated
					// list record.
					insertPhone(phone1,firstName,lastName,listname.get("workDate"));
					insertPhone(phone2,firstName,lastName,listname.get("workDate"));
					insertPhone(phone3,firstName,lastName,listname.get("workDate"));
				}//end if
				
  			return new Boolean(true);			
			}//end if
			else{
				throw new Exception(M.stou("ไม่พบข้อมูล"));
			}				
		}//end if
		else{
  		 // Otherwise the search starts from the first four characters of the system date.
  		 yyyy = DateInfo.sysDate().substring(0,4);
  		 
  			// The search goes back one year at a time while the year sorts above "2550" and its
  			// file exists; for example 2567, 2566 and so on, stopping at the first missing file,
  			// with 2550 itself never searched.
  			while(M.cmps(yyyy,"2550") > 0 && 
  						CFile.isFileExist("dmlistname"+yyyy+"@cunderwrite")) {
  				
  				listname = CFile.opens("dmlistname"+yyyy+"@cunderwrite");
  				
  				System.out.println("yyyy : "+yyyy);
  								
					if(listname.equal(key)) {
						listname.set("status",status);
						listname.set("phoneNumber1",phone1);
						listname.set("phoneNumber2",phone2);
						listname.set("phoneNumber3",phone3);				
						update = listname.update();
						System.out.println("update dmlistname : "+update);
						if(update != true)
							throw new Exception(M.stou("บันทึกข้อมูลลงแฟ้ม dmliistname@cunderwrite ไม่สำเร็จ"));
						
						// record phone numbers
						if(status.compareTo("N") == 0 ){
							insertPhone(phone1,firstName,lastName,listname.get("workDate"));
							insertPhone(phone2,firstName,lastName,listname.get("workDate"));
							insertPhone(phone3,firstName,lastName,listname.get("workDate"));
						}//end if
			  			return new Boolean(true);			
					}//end if
  				// When no year's file matches, the throw after the loop is reached.
  				yyyy = M.dec(yyyy);
  			}//end while
		}//end else
		
		throw new Exception(M.stou("ไม่พบข้อมูล"));
		
	}

	public void insertPhone(String phoneNumber,String firstName,String lastName ,String workDate)throws Exception{
		
		// Blank or short numbers, under seven characters after trimming, are skipped.
		if(phoneNumber.trim().length() < 7)
			return ;
		
		// The sequence is computed before checkPhone runs, because both move the shared mPhone
		// cursor.
		String seq = getSeq(firstName,lastName);
		
		if(checkPhone(phoneNumber,firstName,lastName)){
			mPhone.set("firstName",firstName);
			mPhone.set("lastName",lastName);
			mPhone.set("seq",seq);
			mPhone.set("phoneNumber",phoneNumber);
			mPhone.set("workDate",workDate);
			mPhone.insert();			
		}	
	}

	public String getSeq(String firstName,String lastName){
		
		String seq="01";
		String key = TextUtility.fillString(firstName,30,false)+TextUtility.fillString(lastName,30,false);
		
		// equalLess on key+"99" lands on this name's highest existing seq, and the next value is
		// taken from it; for example, with seqs 01 and 02 stored, the result is 03. For a name
		// with no entries, the result is "01".
		if(mPhone.equalLess(key+"99") && firstName.equals(mPhone.get("firstName").trim()) 
				&&  lastName.equals(mPhone.get("lastName").trim())){
				seq = M.inc(mPhone.get("seq"));
		}//end if
		return seq;		
	}

	public boolean checkPhone(String phone,String firstName,String lastName){
		
		String key = TextUtility.fillString(firstName,30,false)+TextUtility.fillString(lastName,30,false);	
		// The scan starts only at seq "01" and goes through the name's entries; it returns false
		// on an exact match of the trimmed number. It returns true when nothing matches, or when
		// no "01" entry exists.
		boolean st = mPhone.equal(key+"01");
		while(st && firstName.equals(mPhone.get("firstName").trim()) && lastName.equals(mPhone.get("lastName").trim())){
			System.out.println("check");
			if(mPhone.get("phoneNumber").trim().equals(phone))
				return false;
			st = mPhone.next();
		}//end while
	return true;
	}
	
}
