/*
 * Counts reinsurance records whose flagEnd is N within the policy numbers a type key selects.
 * execute takes the key from the first parameter element, and startSearch scans the
 * mrtareinsure@cunderwrite file with it. An empty key checks every record, a four-character key
 * one policy, and keys 1 to 11 fixed policy ranges or lists. The count comes back in a Result as
 * an Integer with code 0.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class MrtaRteInforce implements Task {

	static final long serialVersionUID = 25550720001L;
	
	String key;
	/**
	 * Holds the count from the last execute call.
	 */
	int tt=0;

	public Result execute(Object param) {
		if (!(param instanceof Object[])) {
			return new Result("Invalid Parameter  : Object [] ", -1);
		}
		try {
			Object[] o  = (Object[])param;
			// Only the first element is read and must be a String; a failed cast is caught below
			// and returned with code 2.
			String key  = (String)o[0];//type
			
			
			System.out.println("key : "+key);
			
			tt = startSearch(key);
			return new Result(new Integer(tt),0);

		} catch (Exception e) {
			return new Result(e.getMessage(), 2);
		}
	}
	
	/**
	 * Any other key leaves the count at 0. Exceptions are caught here, printed and turned into 0,
	 * so execute then reports 0 with code 0.
	 */
	public static int startSearch(String key) throws Exception {
		System.out.println("startSearch length  key : "+key.length());
		int count = 0;
		try{
			Mrecord reins =CFile.opens("mrtareinsure@cunderwrite");
			// Empty key: every record from first to last is checked.
			if(key.length()==0){ // all
				boolean ok = reins.first();
				for (;ok ; ok = reins.next()) {
					if( reins.get("flagEnd").equals("N") ) count++;						
				}//for
			} else if( key.length()==4 ){
				// Reading starts at the key and stops at the first record with another policyNo,
				// so one policy's records must be contiguous in this order.
				boolean ok=reins.equalGreat(key);
				for(; ok && M.cmps(reins.get("policyNo"),key)==0 ;ok = reins.next())
					if( reins.get("flagEnd").equals("N") ){
						System.out.println("count : "+count);
						count++;	
					}			
			} else	if( key.equals("1")){//case	M001
				String start = "M001",end = "M006";
				boolean ok = reins.equalGreat(start);
				for(; ok && M.cmps(reins.get("policyNo"),start)>=0 && M.cmps(reins.get("policyNo"),end)<=0  ;ok = reins.next()){
					if( reins.get("flagEnd").equals("N") ){
						System.out.println("policyNo ; "+reins.get("policyNo")+"  count : "+count);
						count++;	
					}
				}// for
			}else if( key.equals("2")){//case	M101
				String start = "M101",end = "M105";
				boolean ok = reins.equalGreat(start);
				for(; ok && M.cmps(reins.get("policyNo"),start)>=0 && M.cmps(reins.get("policyNo"),end)<=0  ;ok = reins.next()){
					if( reins.get("flagEnd").equals("N") ) {
						System.out.println("policyNo ; "+reins.get("policyNo")+"  count : "+count);
						count++;
					}
				}// for
			}else if( key.equals("3")){//case	M201
				String start = "M201";
				boolean ok = reins.equalGreat(start);
				// Keys 3 and 6 each match one exact policy number.
				for(; ok && M.cmps(reins.get("policyNo"),start)==0  ;ok = reins.next()){
					if( reins.get("flagEnd").equals("N") ) {
						System.out.println("policyNo ; "+reins.get("policyNo")+"  count : "+count);
						count++;
					}
				}// for
			}else if( key.equals("4")){//case	M301
				String start = "M301",end = "M302";
				boolean ok = reins.equalGreat(start);
				for(; ok && M.cmps(reins.get("policyNo"),start)>=0 && M.cmps(reins.get("policyNo"),end)<=0  ;ok = reins.next()){
					if( reins.get("flagEnd").equals("N") ) {
						System.out.println("policyNo ; "+reins.get("policyNo")+"  count : "+count);
						count++;
					}
				}// for
			}else if( key.equals("5")){//case	M401
				String start = "M401",end = "M405";
				boolean ok = reins.equalGreat(start);
				for(; ok && (M.cmps(reins.get("policyNo"),start)>=0 && M.cmps(reins.get("policyNo"),end)<=0) ;ok = reins.next()){
					if( reins.get("flagEnd").equals("N") ) {
						System.out.println("policyNo ; "+reins.get("policyNo")+"  count : "+count);
						count++;
					}
				}// for
			}else if( key.equals("6")){//case	M501
				boolean ok = reins.equalGreat("M501");
				for(; ok && reins.get("policyNo").equals("M501")  ;ok = reins.next()){
					if( reins.get("flagEnd").equals("N") ) {
						System.out.println("policyNo ; "+reins.get("policyNo")+"  count : "+count);
						count++;
					}
				}// for
			}else if( key.equals("7")){//case	M701
				String start = "M701",end = "M704";
				boolean ok = reins.equalGreat(start);
				for(; ok && M.cmps(reins.get("policyNo"),start)>=0 && M.cmps(reins.get("policyNo"),end)<=0  ;ok = reins.next()){
					if( reins.get("flagEnd").equals("N") ) {
						System.out.println("policyNo ; "+reins.get("policyNo")+"  count : "+count);
						count++;
					}
				}// for
			}else if( key.equals("8")){//case	M202 , M203
				String start = "M202",end = "M203";
				boolean ok = reins.equalGreat(start);
				for(; ok && M.cmps(reins.get("policyNo"),start)>=0 && M.cmps(reins.get("policyNo"),end)<=0  ;ok = reins.next()){
					if( reins.get("flagEnd").equals("N") ) {
						System.out.println("policyNo ; "+reins.get("policyNo")+"  count : "+count);
						count++;
					}
				}// for
			}else if( key.equals("9")){//case	 M601 , M602
				String start = "M601",end = "M602";
				boolean ok = reins.equalGreat(start);
				for(; ok && M.cmps(reins.get("policyNo"),start)>=0 && M.cmps(reins.get("policyNo"),end)<=0  ;ok = reins.next()){
					if( reins.get("flagEnd").equals("N") ) {
						System.out.println("policyNo ; "+reins.get("policyNo")+"  count : "+count);
						count++;
					}
				}// for
			}
			else if( key.equals("10")){//case	M913 , M914 , M922 , R922 , R916
				// Key 10 counts M913 to M914, then each exact policy in startArry from the last
				// entry back: R916, R922, M922.
				String start = "M913",end = "M914";
				boolean ok = reins.equalGreat(start);
				for(; ok && M.cmps(reins.get("policyNo"),start)>=0 && M.cmps(reins.get("policyNo"),end)<=0  ;ok = reins.next()){
					if( reins.get("flagEnd").equals("N") ) {
						System.out.println("policyNo ; "+reins.get("policyNo")+"  count : "+count);
						count++;
					}
				}// for
				
				String [] startArry={"M922","R922","R916"};	
				for(int lenx = startArry.length;lenx>0 ;lenx--){
					ok = reins.equalGreat(startArry[lenx-1]);
					for(; ok && (reins.get("policyNo").equals(startArry[lenx-1])) ;ok = reins.next()){
						if( reins.get("flagEnd").equals("N") ) {
							System.out.println("policyNo ; "+reins.get("policyNo")+"  count : "+count);
							count++;
						}
					}// for						
				}				
				
			}	
			else if( key.equals("11")){// ML21 - ML23,OD01
			
				// Key 11 counts ML21 to ML23, then policy OD01 on its own.
				String start = "ML21",end = "ML23";
				boolean ok = reins.equalGreat(start);
				for(; ok && M.cmps(reins.get("policyNo"),start)>=0 && M.cmps(reins.get("policyNo"),end)<=0 ;ok = reins.next()){
					if(reins.get("flagEnd").equals("N")){
						System.out.println("policyNo ; "+reins.get("policyNo")+"  count : "+count);
						count++;
					}
				}// for	
				 ok = reins.equalGreat("OD01");
				for(; ok && M.cmps(reins.get("policyNo"),"OD01")==0 ;ok = reins.next()){
					if(reins.get("flagEnd").equals("N")){
						System.out.println("policyNo ; "+reins.get("policyNo")+"  count : "+count);
						count++;
					}
				}// for
				
			}
			reins.close();
			return count;
		}catch(Exception e){
			System.out.println("error : "+e.getMessage());
			return 0;				
		}			
	}
	
}
