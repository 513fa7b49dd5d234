/*
 * Collects policies from monthly daily files, walking back one month at a time from a start key to
 * an end key, both included. Each entry of policy type P or R is checked by checkSalesStruct,
 * which climbs the sales chain of the ordinary-master policy and keeps only those whose G level
 * matches one fixed strid. A kept row gets plan data and rider premiums in columns named after the
 * rider types. It also gets claim flags from SearchPayClaim and the B, D and G names in columns U,
 * D and G. showFileoutput then writes every row to filePA.txt.
 */
package rte.bl.underwrite.report;

import claim.claim.SearchPayClaim;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchPolicyPA { 
	
	TempFile tmp;
	Mrecord daily;
	FileOutputStream fout = null;
	
	
  /**
   * Columns DD through FE carry rider type names so that a rider's trimmed riderType can serve
   * directly as the column to set.
   */
  String[] field1 = {"policyNo","planCode","effectiveDate","age",
  				"DD","ME","MC","MA","WI1","BB","HB","FE",
  				"claim","payClaim","U","D","G"};
  
  int[] length1 = {8,4,8,2,9,9,9,9,9,9,9,9,1,1,90,90,90};
  
  String[] key1 = {"policyNo"};

  SearchPolicyPA() throws Exception {
    tmp = new TempFile(field1,length1);
    tmp.setNoOfKey(1);
    tmp.setKey(0,key1);
    boolean b,b1;
    Mrecord rider;
    // M.cmps compares the fixed-width month keys as strings; previousMonth steps yyyymm down until
    // it falls below endDate.
    String yyyymm = "255206";
    String endDate = "255001";
    while(M.cmps(yyyymm,endDate)>=0) {
    	System.out.println("yyyymm -->> "+yyyymm);
	    daily = Masic.opens("daily"+yyyymm+"@cunderwrite");
	    b = daily.first();
	    while(b) {
	    	if(daily.get("policyType").charAt(0)=='P'||daily.get("policyType").charAt(0)=='R') {
	    		String policyNo = daily.get("policyNo");
	    		String[] str = checkSalesStruct(policyNo);
	    		// A flag of "F" means the sales chain did not reach the wanted G level, so the
	    		// policy is skipped.
	    		if(str[0].charAt(0)=='F') {
	    			b = daily.next();
	    			continue;
	    		}
	    		else {
	    			tmp.newRecord();
	    			// The fill of '0' leaves zero in every rider column the policy has no rider
	    			// for.
	    			tmp.initRecord('0');
	    			tmp.set("policyNo",policyNo);
	    			tmp.set("planCode",daily.get("planCode"));
	    			tmp.set("effectiveDate",daily.get("effectiveDate"));
	    			tmp.set("age",daily.get("age"));
	    			tmp.set("U",str[1]);
	    			tmp.set("D",str[2]);
	    			tmp.set("G",str[3]);
	    			rider = Masic.opens("rider@mstpolicy");
	    			// equalGreat starts at the first rider at or after policyNo, and the check
	    			// below ends the scan at the next policy.
	    			b1 = rider.equalGreat(policyNo);
	    			while(b1) {
	    				if(!rider.get("policyNo").equals(policyNo)) break;
	    				tmp.set(rider.get("riderType").trim(),rider.get("riderPremium"));
	    				b1 = rider.next();
	    			}
	    			SearchPayClaim s = new SearchPayClaim();
	    			Vector v = new Vector();
	    			// Claims are searched from the policy's effective date to today. claim is Y
	    			// when any record comes back, and payClaim is Y only when the summed payAmount
	    			// is above "0"; for example, amounts 0 and 1500 sum to "1500", giving Y.
	    			v = s.searchData(policyNo,daily.get("effectiveDate"),DateInfo.sysDate());
	    			if(v.size()!=0) {
	    				tmp.set("claim","Y");
	    				String payAmount = "0";
	    				for(int i=0;i < v.size();i++) {
	    					Record r = (Record)v.elementAt(i);
	    					payAmount = M.addnum(payAmount,r.get("payAmount"));
	    				}
	    				if(M.cmps(payAmount,"0")>0) tmp.set("payClaim","Y");
	    				else tmp.set("payClaim","N");		
	    			}	
	    			else {
	    				tmp.set("claim","N");
	    				tmp.set("payClaim","N");
	    			}
	    			tmp.add();
	    		}
	    	}
	    	b = daily.next();
	    }
	    yyyymm = DateInfo.previousMonth(yyyymm);
    }
    showFileoutput();
  }
  
	/**
	 * Climbs the sales chain from salesID as searchSales does and writes the full name of each B,
	 * D or G level into the tmp column named by that strid's first letter.
	 */
	void findDistribute(String salesID) throws Exception {
		Mrecord struc = CFile.opens("struct@sales");
		Mrecord name = CFile.opens("name@sales");
		name.start(1);
		String strid;
		boolean b;
		struc.start(1);
		if(struc.equal(salesID)) {
			strid = struc.get("strid");
			struc.start(0);
			b = struc.equal(strid);
			while(b) {
				if(struc.get("strid").charAt(0)=='B'||struc.get("strid").charAt(0)=='D'||struc.get("strid").charAt(0)=='G') {
					if(name.equal(struc.get("salesID"))) {
						String fullName = Prename.getFull(name.get("preName"))+
								name.get("firstName").trim()+" "+
								name.get("lastName").trim();
						tmp.set(struc.get("strid").substring(0,1),fullName);
					}	
				}
				b = struc.equal(struc.get("parentStrid"));
			}
		}
	}
	
	/**
	 * Returns {flag, B name, D name, G name}, with defaults "F", "0", "0" and "0". The flag stays
	 * "F" when the policy is missing from ordmast or its salesID is missing from struct. The climb
	 * stops at the first G level whose name is found, so levels above it are never read.
	 */
	String[] checkSalesStruct(String policyNo) throws Exception {
		Mrecord ord = Masic.opens("ordmast@mstpolicy");
		Mrecord struc = CFile.opens("struct@sales");
		struc.start(1);
		Mrecord name = CFile.opens("name@sales");
		name.start(1);
		String[] str = new String[4];
		str[0] = "F";
		str[1] = "0";
		str[2] = "0";
		str[3] = "0";
		String strid = "";
		boolean b;
		if(ord.equal(policyNo)) {
			if(struc.equal(ord.get("salesID"))) {
				strid = struc.get("strid");
				struc.start(0);
				b = struc.equal(strid);
				while(b) {
					if(struc.get("strid").charAt(0)=='B'||struc.get("strid").charAt(0)=='D'||struc.get("strid").charAt(0)=='G') {
						if(name.equal(struc.get("salesID"))) {
							if(struc.get("strid").charAt(0)=='B') {
								str[1] = Prename.getFull(name.get("preName"))+
										name.get("firstName").trim()+" "+
										name.get("lastName").trim();
							}
							else if(struc.get("strid").charAt(0)=='D') {
								str[2] = Prename.getFull(name.get("preName"))+
										name.get("firstName").trim()+" "+
										name.get("lastName").trim();
							}
							else if(struc.get("strid").charAt(0)=='G') {
								str[3] = Prename.getFull(name.get("preName"))+
										name.get("firstName").trim()+" "+
										name.get("lastName").trim();
								// Only an exact match with this strid sets the flag to "T"; any
								// other G level stops the climb with "F".
								if(M.cmps(struc.get("strid"),"G107.24S")==0) {
									str[0] = "T";
									break;
								}
								else {
									str[0] = "F";
									break;			
								}
							}
						}	
					}
					b = struc.equal(struc.get("parentStrid"));
				}
			}
		}		
		return str;
	}

	/**
	 * Writes each row's fields in record layout order, each followed by ":", with CRLF line ends
	 * and no header line.
	 */
	void showFileoutput() throws Exception { 
    fout = new FileOutputStream("filePA.txt");
    boolean b = tmp.first();
    while(b) {
      Record r = tmp.tempRecord();
    	String[] s1 = r.layout().fieldName();
    	String s = "";
    	
      for(int i = 0; i < s1.length;i++) {
      	s += r.get(s1[i]) + ":";
      }
      fout.write(M.utos(s));
      fout.write('\r');
      fout.write('\n');
      b = tmp.next();
    }
  }

  public static void main(String[] args) {
    
    try {
      new SearchPolicyPA();
    }
    catch(Exception e) {
      System.out.println("error = "+ e.getMessage());
    }
  }
}
