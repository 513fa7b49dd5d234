/*
 * Collects the sales IDs under one agent across a span of months and writes them to
 * fileSales_<salesID>, one per line ended by CR LF. The agent is looked up in person first, then
 * in oldperson. For each month, that month's structure file (struct if it is missing) gives the
 * agent's strids. Three levels of children, found by parentStrid, add their strids and sales IDs.
 * vsalesID, v1, v2 and vnow grow across months without duplicates.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class Ssales {
	
	Mrecord fstr;
	FileOutputStream fout = null;
	public Ssales(String salesID, String fromMonth, String toMonth )throws Exception{
		
		Vector vprevious = new Vector();
		Vector vnow = new Vector();
		Vector v1 = new Vector();
		Vector v2 = new Vector();
		Vector vsalesID = new Vector();

		Mrecord person = CFile.opens("person@sales");
		Mrecord oldperson = CFile.opens("oldperson@sales");
		person.start(1);
		oldperson.start(1);
		String recStr= "";
		String foundID;
		if(person.equal(salesID)){
			foundID = person.get("salesID");
		} else if(oldperson.equal(salesID)){
			foundID = oldperson.get("salesID");
		} else {
			// An unknown sales ID returns without creating any output file.
			return ;
		}
		vsalesID.addElement(foundID);
		// toMonth is moved back each pass, so months run newest first down to fromMonth inclusive.
		while(M.cmps(fromMonth, toMonth) <= 0){
			System.out.println("YYMM="+toMonth);
			
			if(CFile.isFileExist("str"+toMonth+"@sales")){
				fstr = CFile.opens("str"+toMonth+"@sales");
			}else{
				fstr = CFile.opens("struct@sales");
			}
			fstr.start(1);
			boolean bchk = fstr.equal(foundID);
			while(bchk && fstr.get("salesID").equals(foundID)){
				vprevious.addElement(fstr.get("strid"));
				bchk =fstr.next();
			}
			for(int i=0;i<vprevious.size();i++){
				// Index 2 is walked by parentStrid: equal finds the first child, and next
				// continues while the parent still matches.
				fstr.start(2);
				bchk = fstr.equal((String)vprevious.elementAt(i));
				while(bchk && fstr.get("parentStrid").equals((String)vprevious.elementAt(i))){
					if(!v1.contains(fstr.get("strid"))){
						v1.addElement(fstr.get("strid"));
					}
					if(!vsalesID.contains(fstr.get("salesID"))){
						vsalesID.addElement(fstr.get("salesID"));
					}
					bchk =fstr.next();
				}
			}
		
			for(int i=0;i<v1.size();i++){
				// Looks up v1 entries as parents the same way, one level deeper, adding unseen
				// strids to v2.
				bchk = fstr.equal((String)v1.elementAt(i));
				while(bchk && fstr.get("parentStrid").equals((String)v1.elementAt(i))){
					if(!v2.contains(fstr.get("strid"))){
						v2.addElement(fstr.get("strid"));
					}
					if(!vsalesID.contains(fstr.get("salesID"))){
						vsalesID.addElement(fstr.get("salesID"));
					}
						bchk =fstr.next();
				}
			}
			for(int i=0;i<v2.size();i++){
				bchk = fstr.equal((String)v2.elementAt(i));
				while(bchk && fstr.get("parentStrid").equals((String)v2.elementAt(i))){
					if(!vnow.contains(fstr.get("strid"))){
						vnow.addElement(fstr.get("strid"));
					}
					if(!vsalesID.contains(fstr.get("salesID"))){
						vsalesID.addElement(fstr.get("salesID"));
					}
					
						bchk =fstr.next();
					
				}
			
			}
			
			
			
			// Only vprevious is cleared; v1 and v2 carry over, so later months also re-walk strids
			// found in earlier months.
			vprevious = new Vector();
			toMonth = DateInfo.previousYYMM(toMonth);
		}
		System.out.println("size() vsales = "+ vsalesID.size());
		fout = new FileOutputStream("fileSales_"+salesID);
		for(int i=0;i<vsalesID.size();i++){
			fout.write(M.utos((String)vsalesID.elementAt(i)));
			fout.write(13);
			fout.write(10);
		}
		// Exits the JVM right after writing, so control never returns to main.
		System.exit(0);
	}    
    
	/**
	 * Returns {strid, salesID} pairs for every direct child of strid, using whatever index fstr is
	 * currently set to.
	 */
	Vector salesUnder(String strid){
		Vector vreturn = new Vector();
		boolean chk = fstr.equal(strid);
		while(chk && M.cmps(fstr.get("parentStrid"), strid) == 0){
			vreturn.addElement(new String[]{fstr.get("strid"), fstr.get("salesID") });	
			chk = fstr.next();
		}
		return vreturn;
	}
    
	public static void main(String[] args)
	{
		try{
			
			new Ssales(args[0],args[1],args[2]);
			
		}catch(Exception ex){
			System.out.println("Error = "+ex.getMessage());
		}
	}
}
