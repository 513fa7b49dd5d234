/*
 * Writes DM2512.csv, a pipe-separated list of policies whose status is among I, S, J and A and
 * whose contact tumbon lies between 05716 and 05754. It reads ordmast policies with prefixes "90"
 * up to "92", then indmast policies with prefix "92". For each accepted policy, the holder's name,
 * two address lines and telephone string go into a temp file keyed only on nameID, and a failed
 * insert is printed with its policy number. createFile then writes a header and the rows from the
 * last key entry backwards, with a running number, a formatted effective date and a status
 * description.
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
import utility.support.DateInfo;
import utility.support.StatusPolicy;

public class DM2512 {
    Mrecord ordmast, indmast, name, person, address, tele, ord, ind;
    TempMasicFile temp;

    /**
     * Takes no arguments and does no premium lookup. Any exception stops the remaining steps, and
     * only its message is printed.
     */
    DM2512()
    {
        try {
            
            // open file /////
            
            ordmast = CFile.opens("ordmast@mstpolicy");
            indmast = CFile.opens("indmast@mstpolicy");
            name    = CFile.opens("name@mstperson");
            person  = CFile.opens("person@mstperson");
            address = CFile.opens("address@mstperson");
            tele    = CFile.opens("telephone@mstperson");
            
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
        String field[]  = { "nameID", "effectiveDate","policyNo","policyStatus", "name","address1","address2","telePhone"};
        int len[]    = { 13,8, 8, 1,90, 200,200,200};
        String key_0[]  = { "nameID" };
        // The single key is nameID, with no premium field.
        temp  = new TempMasicFile("rptcunw", field, len);
        temp.keyField(true , true, key_0);       
        temp.buildTemp();
    }

    Vector vPremium = new Vector();
    
    // ### Method startCreateFile ###
    void startCreateFile() throws Exception
    {
        String telephone, sNo;
        String[] sAddress;
        boolean add;
        // Starts at "90" and breaks at the first policy whose two-character prefix is not less
        // than "92".
        boolean st = ordmast.equalGreat("90");
        while (st) {     
        	if (M.cmps(ordmast.get("policyNo").substring(0,2),"92") == -1){
        		// Accepts a status that occurs inside "ISJA", such as "S" or "J".
        		if ("ISJA".indexOf(ordmast.get("policyStatus1")) >= 0) {
        			if(name.equal(ordmast.get("nameID")) && person.equal(name.get("personID"))) {
        				if (address.equal(ordmast.get("contactAddressID"))){
        					// Only addresses inside the fixed tumbon range in checkAddress go on.
        					if(checkAddress(address.get("tumbon"))) {
        						sAddress = AddressFnc.format2LineAddress(address.get("address"), address.get("tumbon"));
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
        						// There is no temp.equal test first, so a second policy of the
        						// same person reaches insert, and the insert result decides
        						// whether it is kept.
        						temp.set("nameID", ordmast.get("nameID"));
        						temp.set("effectiveDate", ordmast.get("effectiveDate"));
        						temp.set("policyNo", ordmast.get("policyNo"));
        						temp.set("policyStatus", ordmast.get("policyStatus1"));
        						temp.set("name", Prename.getFull(name.get("preName")) + name.get("firstName")+ "  "+ name.get("lastName"));			            
        						temp.set("address1", sAddress[0]);
        						temp.set("address2", sAddress[1]);
        						temp.set("telePhone", telephone);
        						// A false return is only printed; the scan moves on to the next
        						// policy.
        						if(!temp.insert())
        							System.out.println("not insert policyNo "+ordmast.get("policyNo"));
        						
        					}  
        				} 	     
        			}
        		}
        	}
        	else 
            	break;
        	st = ordmast.next();                
        }
        
        // The indmast pass runs from "92" until the first prefix not less than "93", with the same
        // status, address and telephone steps.
        st = indmast.equalGreat("92");
        while (st) { 
            if (M.cmps(indmast.get("policyNo").substring(0,2),"93") == -1) {
            	if ("ISJA".indexOf(indmast.get("policyStatus1")) >= 0) {
                	if(name.equal(indmast.get("nameID")) && person.equal(name.get("personID"))) {
                		if (address.equal(indmast.get("contactAddressID"))){
                			if(checkAddress(address.get("tumbon"))){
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
                				temp.set("nameID", indmast.get("nameID"));
                				temp.set("effectiveDate", indmast.get("effectiveDate"));
                				temp.set("policyNo", indmast.get("policyNo"));
                				temp.set("policyStatus", indmast.get("policyStatus1"));
                				temp.set("name", Prename.getFull(name.get("preName")) + name.get("firstName")+ "  "+ name.get("lastName"));			            
                				temp.set("address1", sAddress[0]);
                				temp.set("address2", sAddress[1]);
                				temp.set("telePhone", telephone);                			
                				if(!temp.insert())
                					System.out.println("not insert Policy : "+indmast.get("policyNo"));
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
     * An inclusive string comparison against fixed bounds: 05716, 05730 and 05754 pass, while
     * 05700 and 05755 fail.
     */
    boolean checkAddress(String tumbon) throws Exception
    {    	
    	if(tumbon.compareTo("05716") >= 0)
    	  if (tumbon.compareTo("05754") <= 0)
    		return true;    	
    	return false;
    }
     
    // ### Method createFile ###
    void createFile() throws Exception
    {
        int i = 0;  
        FileOutputStream fout = new FileOutputStream("DM2512.csv");
        String header = "NO|EFFECTIVE DATE|POLICY NO|POLICY STATUS|NAME|ADDRESS 1|ADDRESS 2 |TELEPHONE|" + '\n';   
        // The header row is written before any data row.
        fout.write(M.utos(header));
        // temp.last followed by previous walks from the last key entry to the first.
        boolean st = temp.last();
        while (st) {        	
        	// M.itoc turns the row counter into text; the effective date goes through
        	// DateInfo.formatDate with 1, the status code through StatusPolicy.statusDesc, and the
        	// text fields are trimmed.
        	String buffer = "" + (M.itoc(++i) + "|" + DateInfo.formatDate(1,temp.get("effectiveDate")) + "|" + temp.get("policyNo") + "|" +StatusPolicy.statusDesc(temp.get("policyStatus"))  +"|" + temp.get("name").trim()  + "|" + temp.get("address1").trim() + "|" + temp.get("address2").trim() + "|" + temp.get("telePhone").trim()  +"|"  + '\n');
        	fout.write(M.utos(buffer));
        	st = temp.previous();
        }
        fout.close();
    }
    
    
//  ### Method main ###
    public static void main(String[] args)
    {
    	// No arguments are read; the constructor does all the work.
    	new DM2512();
    }

}
