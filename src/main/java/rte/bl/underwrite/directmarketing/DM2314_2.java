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
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class DM2314_2 {
    /**
     * ord and ind are extra handles on the policy files, so getPremium can seek by name without
     * moving indmast.
     */
    Mrecord ordmast, indmast, name, person, address, tele, ord, ind;
    TempMasicFile temp;

    /**
     * Takes no arguments. Any exception stops the remaining steps, and only its message is
     * printed.
     */
    DM2314_2()
    {
        try {
            
            // open file /////
            
            ordmast = CFile.opens("ordmast@mstpolicy");
            indmast = CFile.opens("indmast@mstpolicy");
            name    = CFile.opens("name@mstperson");
            person  = CFile.opens("person@mstperson");
            address = CFile.opens("address@mstperson");
            tele    = CFile.opens("telephone@mstperson");
            ord     = CFile.opens("ordmast@mstpolicy");
            ind     = CFile.opens("indmast@mstpolicy");
            
            // getPremium searches these cursors by nameID on index 1, so the switch must happen
            // before startCreateFile.
            ord.start(1);
            ind.start(1);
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
        System.out.println("serTemp");
        String field[]  = { "nameID", "premium", "name", "birthDate", "address1", "address2", "tel"};
        int len[]    = { 13, 9, 90, 8, 200, 200, 100, };
        String key_0[]  = { "nameID" };
        String key_1[]  = { "premium"};
        // Adds an 8-character birthDate field to the layout; key 0 on nameID still blocks repeat
        // rows, and key 1 on premium still sets the output order.
        temp  = new TempMasicFile("rptcunw", field, len);
        temp.keyField(false , false, key_0);
        temp.keyField(true , true, key_1);
        temp.buildTemp();
    }
    
    // ### Method startCreateFile ###
    void startCreateFile() throws Exception
    {
        String telephone, sNo, premium,month;
        String[] sAddress;
        boolean add;
        
        // Scans indmast from "92" and breaks at the first policy whose two-character prefix is not
        // less than "93".
        boolean st = indmast.equalGreat("92");
        while (st) { 
        	System.out.println("********************" + temp.fileSize());
        	System.out.println("********************" + indmast.get("policyNo"));
        	System.out.println("********************");
            if (M.cmps(indmast.get("policyNo").substring(0,2),"93") == -1) {
                // Only the first qualifying policy of a person adds a row.
                if (!temp.equal(indmast.get("nameID"))) {
                	// indexOf accepts a status that occurs inside "IA", such as "I" or "A".
                	if ("IA".indexOf(indmast.get("policyStatus1")) >= 0) {
                		if(name.equal(indmast.get("nameID")) && person.equal(name.get("personID")) && address.equal(indmast.get("contactAddressID"))) {
                			// Characters 4 and 5 of birthDate are the month tested next. For
                			// 19850915 that is 09 and passes; 19851201 gives 12 and is skipped.
                			month = person.get("birthDate").substring(4,6);
                			// birth month from July to November
		                	if (M.cmps(month,"07") != -1 && M.cmps(month,"11") != 1) {
		                		// The tumbon code decides the area: Bangkok or boundary, as
		                		// AddressFnc reports it.
		                		boolean chkAdd = AddressFnc.itisBangkok(address.get("tumbon")) || AddressFnc.itisBoundary(address.get("tumbon"));  
		                		System.out.println("chkADD : " + chkAdd) ;
		                		if (chkAdd){
					            
					            telephone = "";
					            // Telephone records with this addressID are joined: numbers
					            // shorter than 8 characters are dropped, and the rest lose dashes
					            // and are appended after a space.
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
					            System.out.println("after getPremium : "+ premium);
					            sAddress = AddressFnc.format2LineAddress(address.get("address"), address.get("tumbon"));
					            temp.set("nameID", indmast.get("nameID"));
					            temp.set("premium", M.setlen(premium,9));
						        temp.set("name", Prename.getFull(name.get("preName"))  + name.get("firstName") + "  " + name.get("lastName"));
						        temp.set("birthDate", person.get("birthDate"));
						        temp.set("address1", sAddress[0]);
						        temp.set("address2", sAddress[1]);
						        temp.set("tel", telephone);
						        temp.insert();
						        // Runs after insert and reads the premium just stored; matching
						        // policy numbers are printed at the end of createFile.
						        if(M.itis(temp.get("premium"),'0'))
						            vPremium.add(indmast.get("policyNo"));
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
    // ### getPremium ###
    String getPremium(String nameID) throws Exception
    {    
        
        String sumPremium = "0";
        String premium;
        boolean st = ord.equalGreat(nameID);
        while (st){ 
            if (!ord.get("nameID").equals(nameID))
                break;
            if (ord.get("policyNo").charAt(0) == '9' && "IA".indexOf(ord.get("policyStatus1")) >= 0) {
            	premium = "0";
            	// A DU1 plan is priced with pay period "0101" instead of its own payPeriod.
            	if(ord.get("planCode").trim().equals("DU1")){
            		System.out.println("DU1 ----------------------");
            		premium = DMUtility.getMasterPremium("O", ord.get("policyNo"),"0101");	
            	}
            	else
            		premium = DMUtility.getMasterPremium("O", ord.get("policyNo"),ord.get("payPeriod"));
            	
                switch(ord.get("mode").charAt(0)) {
	                case '1' :break;
	                case '0' : premium = M.multiply("12", premium, 0);break;
	                case '4' : premium = M.multiply("4", premium, 0);break;
	                case '2' : premium = M.multiply("2", premium, 0);break;
	                case '9' :break;
                }                
                sumPremium = M.addnum(sumPremium,premium);
            }
            st = ord.next();
        }
        st = ind.equalGreat(nameID);
        while (st) {             
            if (!ind.get("nameID").equals(nameID))
                break;
            System.out.println("getPremium IND "+ind.get("policyNo"));
            if (ind.get("policyNo").charAt(0) == '9' && "IA".indexOf(ind.get("policyStatus1")) >= 0) {
                 premium = DMUtility.getMasterPremium("I", ind.get("policyNo"), ind.get("payPeriod"));
                 System.out.println("getPremium IND 2 : "+ premium);
                 premium = M.multiply("12", premium, 0);
                 sumPremium = M.addnum(sumPremium,premium);
            }
            st = ind.next();
        }
        return sumPremium;
    }
    /**
     * Initialized before the constructor body runs, although declared after the methods that use
     * it.
     */
    Vector vPremium = new Vector();
    
    // ### Method createFile ###
    void createFile() throws Exception
    {
        int i = 0;  
        // The file name is fixed, and unlike DM2314 there is no row limit, so every temp record is
        // written.
        FileOutputStream fout = new FileOutputStream("DM2314_2.csv");
        String header = "NO.|premium|Name|BirthDate|Address1|Address2|Telephone" + '\n';

        // Key 1 is premium, so rows come out from the last premium entry backwards.
        temp.start(1);
        boolean st = temp.last();
        while (st) {        	
        	// birthDate is passed through DateInfo.formatDate with 1 as its first argument; the
        	// rest is joined with pipes and a trailing pipe.
        	String buffer = ++i + "|" + temp.get("premium")+ "|" +  temp.get("name") + "|" + DateInfo.formatDate(1,temp.get("birthDate")) +"|" + temp.get("address1") + "|" + temp.get("address2") + "|" + temp.get("tel") + "|" + '\n';
        	fout.write(M.utos(buffer));
        	st = temp.previous();
        }
        fout.close();
        System.out.println("premium 0 size"+vPremium.size());
        for(int a=0;a<vPremium.size();a++){
        	System.out.println("PolicyNo : "+(String)vPremium.elementAt(a));
        }
    }
    
    
//  ### Method main ###
    public static void main(String[] args)
    {
    	// No arguments are read.
    	new DM2314_2();
    }

}
