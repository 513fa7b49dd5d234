/*
 * Builds a colon-separated text report, written to lao.txt, of people whose reference ID starts
 * with one of three listed prefixes, one row per person with a policy. The constructor does all
 * the work: it scans person records by prefix, matches each to a name record, and then looks for a
 * policy in three master files in turn. It fills a row in tmp with personal, policy, premium,
 * rider-total and province columns, plus the H, G and D sales names from searchSales. When every
 * prefix is done, showFileoutput prints the rows. searchSales writes into the row in progress, so
 * it must run between tmp.newRecord and tmp.add.
 */
package rte.bl.underwrite.report;

import insure.PlanType;
import insure.RiderType;
import insure.UnwCondition;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.bl.receipt.LastPremium;

import utility.address.AdrFile;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchPolicyOfLAOMMR { 
	
	/**
	 * strc and name hold the sales structure and sales name files as fields so searchSales can
	 * reposition them; inside the constructor a local name refers to the person name file instead.
	 */
	Mrecord strc,name;
	FileOutputStream fout = null;
	TempFile tmp;
	
  /**
   * field and length are parallel arrays, so field[i] has width length[i]; showFileoutput relies
   * on indexes 5 and 7 being birthDate and effectiveDate.
   */
  String[] field = {"id","firstName","lastName","sex","occ","birthDate","age","effectiveDate","planCode",
                    "policyNo","sum","sp","vp","rp","ab","lifePremium","totalPremium","mode",
                    "branch","H","G","D","province"};
  
  int[] length = {13,60,60,1,90,8,2,8,4,8,9,9,9,9,9,9,9,1,4,90,90,90,60};
  
  /**
   * Rows in tmp are keyed by the reference ID column.
   */
  String[] key = {"id"};

  SearchPolicyOfLAOMMR() throws Exception {
    tmp = new TempFile(field,length);
    tmp.setNoOfKey(1);
    tmp.setKey(0,key);
    
    Mrecord address = CFile.opens("address@mstperson");
    Mrecord name = CFile.opens("name@mstperson");
    Mrecord rider = CFile.opens("rider@mstpolicy");
    Mrecord person = CFile.opens("person@mstperson");
    strc = CFile.opens("struct@sales");
    this.name = CFile.opens("name@sales");
    
    // Key 1 is selected on both person files before any lookup below.
    person.start(1);
    name.start(1);
    boolean b;
    AdrFile unit = new AdrFile();
    
    String[] prefix = {"LA","MMR","00"};
    
    for(int i=0;i < prefix.length;i++) {
      // great positions past the prefix, and the check below stops the scan at the first ID not
      // starting with it; for example, prefix "LA" ends at an ID starting "LB".
      b = person.great(prefix[i]);
      while(b) {
      	if(!person.get("referenceID").substring(0,prefix[i].length()).equals(prefix[i])) break;
	        if(name.equal(person.get("personID"))) {
	        	// The three master files are tried in the order ord, ind, whl, and the break after
	        	// tmp.add means only the first file holding this name contributes, so each person
	        	// gives at most one row.
	        	String[] f = {"ord","ind","whl"};
	        	Mrecord rec;
	        	for(int j = 0;j<3;j++) {
	        		rec = CFile.opens(f[j]+"mast@mstpolicy");
	        		rec.start(1);
	        		if(rec.equal(name.get("nameID"))) {
	        			tmp.newRecord();
	        			tmp.initRecord(' ');
	        			tmp.set("effectiveDate",rec.get("effectiveDate"));
	        			tmp.set("policyNo",rec.get("policyNo"));
	        			tmp.set("planCode",rec.get("planCode"));
	        			tmp.set("branch",rec.get("branch"));
	        			tmp.set("occ",rec.get("occupationCode"));
	        			tmp.set("firstName",name.get("firstName"));
	        			tmp.set("lastName",name.get("lastName"));
	        			tmp.set("id",person.get("referenceID"));
	        			tmp.set("sex",person.get("sex"));
	        			tmp.set("birthDate",person.get("birthDate"));
	        			// Age is the difference of the first four characters of today's date and
	        			// the birth date, padded to two characters; for example, 2024 and 1990
	        			// give "34".
	        			String y = M.setlen(M.subnum(DateInfo.sysDate().substring(0,4),person.get("birthDate").substring(0,4)),2);
	        			M.subnum(DateInfo.sysDate().substring(4,6),person.get("birthDate").substring(4,6));
	        			tmp.set("age",y);
	        			// For a PA plan the sum comes from the policy's rider keyed policyNo+"DD";
	        			// if no such rider exists, sum keeps the blank fill from initRecord(' ').
	        			if(PlanType.isPAPlan(rec.get("planCode"))) {
	        				if(rider.equal(rec.get("policyNo")+"DD")) {
	        					tmp.set("sum",rider.get("riderSum"));
	        				}	
	        			}
	        			else {
	        				tmp.set("sum",rec.get("sum"));
	        			}
	        			String premium="0";
	        			// Index 1 is the ind file, which passes mode "0" to getPremium and leaves
	        			// the mode column blank; the other files pass and record the policy's own
	        			// mode.
	        			if(j==1) {
	        				premium = getPremium(f[j],rec.get("policyNo"),"0",rec.get("payPeriod"),rec.get("rpNo"));
	        			}
	        			else {
		        			premium = getPremium(f[j],rec.get("policyNo"),rec.get("mode"),rec.get("payPeriod"),rec.get("rpNo"));
		        			tmp.set("mode",rec.get("mode"));
	        			}
	        		  tmp.set("totalPremium",premium);
	        		  tmp.set("lifePremium",rec.get("lifePremium"));
	        			// Rider totals are kept as numeric strings starting from "0" and summed
	        			// with M.addnum.
	        			String riderSP="0",riderVP="0",riderRP="0",riderAB="0",room="0";
	        			// b is reused here for the rider scan; the person loop resets it from
	        			// person.next() before it is tested again.
	        			b = rider.great(rec.get("policyNo"));
	        			while(b) {
	        				if(!rider.get("policyNo").equals(rec.get("policyNo"))) break;
	        				// SP and VIP riders add the room expense when it is not "0" and the
	        				// rider sum otherwise; for example, an SP rider with room 500 plus one
	        				// with room "0" and sum 1000 gives sp 1500.
	        				if(RiderType.isAnySP(rider.get("riderType"))) {
	        					room = UnwCondition.getRoomExpense(rider.get("riderType"));
	        					if(room.compareTo("0")==0)
	        						riderSP = M.addnum(riderSP,rider.get("riderSum"));
	        					else
	        						riderSP = M.addnum(riderSP,room);
	        				}
	        				else if(RiderType.isVip(rider.get("riderType"))) {
	        					room = UnwCondition.getRoomExpense(rider.get("riderType"));
	        					if(room.compareTo("0")==0)
	        						riderVP = M.addnum(riderVP,rider.get("riderSum"));
	        					else
	        						riderVP = M.addnum(riderVP,room);
	        				}
	        				else if(RiderType.isRp(rider.get("riderType"))) {
	        					riderRP = M.addnum(riderRP,rider.get("riderSum"));
	        				}
	        				else if(RiderType.isAnyAcc(rider.get("riderType"))) {
	                                                riderAB = M.addnum(riderAB,rider.get("riderSum"));
	                                        }
	        				b = rider.next();
	        			}	
	        			tmp.set("sp",riderSP);
	        			tmp.set("vp",riderVP);
	        			tmp.set("rp",riderRP);
	        			tmp.set("ab",riderAB);
	        			// Province stays blank when the contact address ID is not found.
	        			if(address.equal(rec.get("contactAddressID"))) {
	        				tmp.set("province",unit.provinceName(address.get("tumbon")));
	        			}
	        			// searchSales fills H, G and D in the current row, so it has to come
	        			// before tmp.add.
	        			searchSales(rec.get("salesID"));
	        			tmp.add();
	        			break;
	        		}
	        	}
	        }
        b = person.next();
      }
    }
    showFileoutput();
  }

	String getPremium(String f,String policyNo,String m,String payPeriod,String rpNo) {
		String premium = "0";
		char ind;
		if(f.charAt(0)=='o') 
			ind = 'O';
		else if(f.charAt(0)=='i') 
			ind = 'I';
		else 
			ind = 'W';
		LastPremium what = new LastPremium();
		return (String)what.getLastPremium(ind+"",policyNo,m,payPeriod,rpNo).value();

	}

  /**
   * Finds salesID on key 1, then switches to key 0 and climbs the chain through parentStrid until
   * a parent is not found. Each level whose strid starts with H, G or D stores "strid:prename
   * first last" in that column, and a later level with the same letter overwrites an earlier one.
   */
  void searchSales(String salesID) throws Exception {
  	String strid;
    name.start(1);
    strc.start(1);
    boolean b;
    if(strc.equal(salesID)) {
    	strid = strc.get("strid");
    	strc.start(0);
    	b = strc.equal(strid);
    	while(b) {
    		if(strc.get("strid").charAt(0)=='H') {
    			if(name.equal(strc.get("salesID"))) 
    				tmp.set("H",strc.get("strid")+":"+Prename.getFull(name.get("preName"))+
    						name.get("firstName").trim()+" "+name.get("lastName").trim());
    		}
    		else if(strc.get("strid").charAt(0)=='G') {
    			if(name.equal(strc.get("salesID"))) 
    				tmp.set("G",strc.get("strid")+":"+Prename.getFull(name.get("preName"))+
    						name.get("firstName").trim()+" "+name.get("lastName").trim());
    		}
    		else if(strc.get("strid").charAt(0)=='D') {
    			if(name.equal(strc.get("salesID"))) 
    				tmp.set("D",strc.get("strid")+":"+Prename.getFull(name.get("preName"))+
    						name.get("firstName").trim()+" "+name.get("lastName").trim());
    		}
    		b = strc.equal(strc.get("parentStrid"));
    	}
    }
  }

  /**
   * Writes a header of the field names, then each tmp row from first onward; every value is
   * followed by ":" and each line ends with CRLF.
   */
  void showFileoutput() throws Exception {
    System.out.println("----- showFileoutput -----");
    fout = new FileOutputStream("lao.txt");
    String s = "";
    for(int i = 0; i < field.length;i++) {
      s += field[i] + ":";
    }
    fout.write(M.utos(s));
    fout.write('\r');
    fout.write('\n');
    boolean b = tmp.first();
    while(b) {
      s = "";
      for(int i = 0; i < field.length;i++) {
      	// Indexes 5 and 7 are the two date columns, so they go through DateInfo.formatDate.
      	if(i==5||i==7) 
      		s += DateInfo.formatDate(1,tmp.get(field[i])) + ":";
      	else
      		s += tmp.get(field[i]) + ":";
      }
      fout.write(M.utos(s));
      fout.write('\r');
      fout.write('\n');
      b = tmp.next();
    }
    
  }

  /**
   * Any exception ends the run, and only its message is printed.
   */
  public static void main(String[] args) {

    try {
      new SearchPolicyOfLAOMMR();
    }
    catch(Exception e) {
      System.out.println("Error = "+ e.getMessage());
    }

  }
  
}
