/*
 * Builds a pipe-separated list of policyholders whose contact address tumbon code lies between two
 * bounds given on the command line. The constructor opens the policy and person record files and
 * builds a keyed temp file. It then fills the temp file from ordmast policies with prefixes "90"
 * up to "92" and indmast policies with prefix "92", and writes at most 200 rows, walking the
 * premium key from the last record backwards. Each person gets one row, because the nameID key of
 * temp is checked before anything is added. getPremium totals an annualized premium over all of
 * that person's 9-prefixed policies through its own ord and ind cursors, so the main scans keep
 * their position.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.TempMasicFile;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.screen.SCR;
import utility.underwrite.DMUtility;

public class DM2314 {
    /**
     * ordmast and indmast drive the main scans, while ord and ind are second handles on the same
     * files that getPremium can move freely.
     */
    Mrecord ordmast, indmast, name, person, address, tele, ord, ind;
    TempMasicFile temp;

    /**
     * province only becomes part of the output file name; start and end are the inclusive tumbon
     * bounds used by checkAddress. Any exception below is printed, and the remaining steps are
     * skipped, so a failure while filling temp means no CSV is written.
     */
    DM2314(String province, String start, String end)
    {
        try {
        	provName = province;
        	startAmp = start;
        	endAmp = end;
            // open file 
            ordmast = CFile.opens("ordmast@mstpolicy");
            indmast = CFile.opens("indmast@mstpolicy");
            name    = CFile.opens("name@mstperson");
            person  = CFile.opens("person@mstperson");
            address = CFile.opens("address@mstperson");
            tele    = CFile.opens("telephone@mstperson");
            ord     = CFile.opens("ordmast@mstpolicy");
            ind     = CFile.opens("indmast@mstpolicy");
            
            // Index 1 is the one getPremium searches with equalGreat(nameID), so it must be
            // selected before startCreateFile calls getPremium.
            ord.start(1);
            ind.start(1);
            // The order matters: temp must exist before startCreateFile fills it, and createFile
            // reads what that fill produced.
            setTemp();
            startCreateFile();
            System.out.println("tempsize : " + temp.fileSize());
            createFile();
            System.out.println(" ** END ** ");
        } catch (Exception e)
        {
            System.out.println("err : " + e.getMessage());
        }
    }

    // ### setTemp ###
    void setTemp() throws Exception
    {
        System.out.println("setTemp");
        String field[]  = { "nameID", "premium", "name", "address1", "address2", "tel"};
        int len[]    = { 13, 9, 90, 200, 200, 100, };
        String key_0[]  = { "nameID" };
        String key_1[]  = { "premium"};
        // Key 0 on nameID lets startCreateFile test whether a person already has a row; key 1 on
        // premium is the order createFile walks.
        temp  = new TempMasicFile("rptcunw", field, len);
        temp.keyField(false , false, key_0);
        temp.keyField(true , true, key_1);
        temp.buildTemp();
    }

    /**
     * Field initializers run before the constructor body, so these exist when startCreateFile
     * runs. vPremium gathers policy numbers whose stored premium M.itis matches against '0', and
     * createFile only prints them.
     */
    Vector vPremium = new Vector();
    String startAmp,endAmp,provName;
    
    void startCreateFile() throws Exception
    {
        String telephone, sNo, premium;
        String[] sAddress;
        // Starts at the first ordmast record at or after "90" and breaks at the first policy whose
        // two-character prefix is not less than "92", so 91xxxxxx is kept and 92xxxxxx ends the
        // scan.
        boolean add, st = ordmast.equalGreat("90");
        while (st) {            
            if (M.cmps(ordmast.get("policyNo").substring(0,2),"92") == -1) {
                // A nameID already in temp was added by an earlier policy, so this person is
                // skipped and keeps a single row.
                if (!temp.equal(ordmast.get("nameID"))) {
                	if (ordmast.get("policyStatus1").charAt(0) == 'I') {
                		if(name.equal(ordmast.get("nameID")) && person.equal(name.get("personID"))) {                			 
		                	if (address.equal(ordmast.get("contactAddressID"))){
		                		// The contact address must fall inside the tumbon range from the
		                		// command line before any output work is done.
		                		boolean chkadd = checkAddress(address.get("tumbon")); 
		                		if (chkadd) {
		                		sAddress = AddressFnc.format2LineAddress(address.get("address"), address.get("tumbon"));            
					            telephone = "";			                
		                		// Telephone records are read from the first one at or after this
		                		// addressID, for as long as the addressID still matches. Numbers
		                		// shorter than 8 characters are dropped; the rest lose their
		                		// dashes and are appended after a space, so a non-empty result
		                		// starts with a space.
		                		add = tele.equalGreat(address.get("addressID"));                 
					            while (add && tele.get("addressID").equals(address.get("addressID"))) {
					                Vector vTele = new Vector();
					                String[] sTele = new String[4];
					                sNo = "";			                
					                sNo = tele.get("phoneNo");
					                if (sNo.length() >= 8) {
					                    sNo = SCR.removeCharacter(sNo, '-');
					                    sTele[0] = "";
					                    sTele[1] = tele.get("phoneType");
					                    sTele[2] = sNo;
					                    sTele[3] = tele.get("extension");
					                    vTele.add(sTele);
					                    
					                    telephone = telephone +" "+ AddressFnc.formatTelephoneString(vTele);
					                }
					                add = tele.next();
					            }    
		                
		                // Totals every 9-prefixed policy of this person, not just the current one.
		                premium = getPremium(ordmast.get("nameID")); 
		                
		                		
			            temp.set("nameID", ordmast.get("nameID"));
			            // M.setlen fits the total to the 9-character premium field, which is also
			            // key 1.
			            temp.set("premium", M.setlen(premium,9));
				        temp.set("name", Prename.getFull(name.get("preName")) + name.get("firstName")+ "  "+ name.get("lastName"));
				        temp.set("address1", sAddress[0]);
				        temp.set("address2", sAddress[1]);
				        temp.set("tel", telephone);
				        if(M.itis(temp.get("premium"),'0'))
				            vPremium.add(ordmast.get("policyNo"));
				        
				        temp.insert();
		                		}  
		                	}
                		}
                	}
                } 
            }     
            else 
            	break;
            st = ordmast.next();
        }

        // The same steps for indmast: it starts at "92" and stops at the first prefix not less
        // than "93". A person already added from ordmast is skipped here.
        st = indmast.equalGreat("92");
        while (st) { 
            if (M.cmps(indmast.get("policyNo").substring(0,2),"93") == -1) {
                if (!temp.equal(indmast.get("nameID"))) {
                	if (indmast.get("policyStatus1").charAt(0) == 'I') {
                		if(name.equal(indmast.get("nameID")) && person.equal(name.get("personID"))) {                			 
		                	if (address.equal(indmast.get("contactAddressID"))){
		                		boolean chkadd = checkAddress(address.get("tumbon")); 
		                		if (chkadd) {
		                		sAddress = AddressFnc.format2LineAddress(address.get("address"), address.get("tumbon"));            
					            telephone = "";

					            add = tele.equalGreat(address.get("addressID"));                 
					            while (add && tele.get("addressID").equals(address.get("addressID"))) {
					                Vector vTele = new Vector();
					                String[] sTele = new String[4];
					                sNo = "";			                
					                sNo = tele.get("phoneNo");
					                if (sNo.length() >= 8) {
					                    sNo = SCR.removeCharacter(sNo, '-');
					                    sTele[0] = "";
					                    sTele[1] = tele.get("phoneType");
					                    sTele[2] = sNo;
					                    sTele[3] = tele.get("extension");
					                    vTele.add(sTele);
					                    
					                    telephone = telephone +" "+ AddressFnc.formatTelephoneString(vTele);
					                }
					                add = tele.next();
					            }
		                
		                premium = getPremium(indmast.get("nameID")); 
		                
			            
			            temp.set("nameID", indmast.get("nameID"));
			            temp.set("premium", M.setlen(premium,9));
				        temp.set("name", Prename.getFull(name.get("preName")) + name.get("firstName")+ "  "+ name.get("lastName"));
				        temp.set("address1", sAddress[0]);
				        temp.set("address2", sAddress[1]);
				        temp.set("tel", telephone);
				        if(M.itis(temp.get("premium"),'0'))
				            vPremium.add(indmast.get("policyNo"));
				        
				        temp.insert();
		                }  
		                	}
                		}
                	}
                } 
            }     
            else 
            	break;
            st = indmast.next();
        }

    }

    /**
     * True when tumbon lies between startAmp and endAmp inclusive, by String.compareTo. With
     * bounds 1001 and 1099, the code 1050 passes and 1100 fails.
     */
    boolean checkAddress(String tumbon) throws Exception
    {    
    	if(tumbon.compareTo(startAmp) >= 0)
    	  if (tumbon.compareTo(endAmp) <= 0)
    		return true;    	
    	return false;
    }
    
    /**
     * Sums the master premiums of the person's 9-prefixed policies as decimal strings with
     * M.addnum, starting from "0". ord entries are scaled by mode: '0' by 12, '4' by 4 and '2' by
     * 2, while '1', '9' and any other mode are left unchanged. So a mode '4' policy with a master
     * premium of 2500 adds 10000. Every ind entry is multiplied by 12. With no matching policies
     * the result is "0".
     */
    String getPremium(String nameID) throws Exception
    {          
        String allPremium = "0";
        boolean st = ord.equalGreat(nameID);
        while (st){ 
            // After start(1), the ord scan stops at the first record with a different nameID.
            if (!ord.get("nameID").equals(nameID))
                break;
            if (ord.get("policyNo").charAt(0) == '9') {
                String premium = DMUtility.getMasterPremium(ord.get("policyNo"),ord.get("payPeriod"));
                switch(ord.get("mode").charAt(0)) {
	                case '1' :break;
	                case '0' : premium = M.multiply("12", premium, 0);break;
	                case '4' : premium = M.multiply("4", premium, 0);break;
	                case '2' : premium = M.multiply("2", premium, 0);break;
	                case '9' :break;
                }                
                allPremium = M.addnum(allPremium,premium);
            }
            st = ord.next();
        }
        st = ind.equalGreat(nameID);
        while (st) {             
            if (!ind.get("nameID").equals(nameID))
                return allPremium;
            if (ind.get("policyNo").charAt(0) == '9') {
                 String premium = DMUtility.getMasterPremium(ind.get("policyNo"),ind.get("payPeriod"));
                 premium = M.multiply("12", premium, 0);
                 allPremium = M.addnum(allPremium,premium);
            }
            st = ind.next();
        }
        return allPremium;
    }
    
    
    // ### Method createFile ###
    void createFile() throws Exception
    {
        int i = 0;  
        // The province argument is used only here, in the file name.
        FileOutputStream fout = new FileOutputStream("DM2314"+provName+".csv");
        String header = "NO.|premium|Name|Address1|Address2|Telephone" + '\n';

        // Key 1 is premium: starting at last and moving to previous lists rows from the end of
        // premium order, and the counter cuts the output at 200 rows.
        temp.start(1);
        boolean st = temp.last();
        
        while (st) {
        	if(i==200)
        		break;
        	// Row numbers count from 1, and every row, including its last field, ends with a pipe
        	// before the newline.
        	String buffer = ++i + "|" + temp.get("premium")+ "|" +  temp.get("name") + "|" + temp.get("address1") + "|" + temp.get("address2") + "|" + temp.get("tel") + "|" + '\n';
        	fout.write(M.utos(buffer));
        	st = temp.previous();
        }
        fout.close();
        for(int a=0;a<vPremium.size();a++){
        	System.out.println("policyNo : "+(String)vPremium.elementAt(a));
        }
    }
    
//  ### Method main ###
    public static void main(String[] args)
    {
    	// The arguments are province, start tumbon and end tumbon; fewer than three throws here,
    	// outside the constructor's try block.
    	new DM2314((String)args[0],(String)args[1],(String)args[2]);
    }

}
