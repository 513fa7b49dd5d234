/*
 * Applies one change to the navigator@unwtable file, then returns the byte images of all records
 * in the province given in args[2]. The change is chosen by args[0]: 1 insert, 2 update, 3 delete.
 * args[1] is the amphur and args[3] the navigator value. execute opens the file, maintainFile runs
 * the change and then startSearch. startSearch gathers the province run into a TempFile, and
 * insertVector copies it into info. Because info is never cleared, repeated runs on one instance
 * accumulate rows.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteMaintainNavigator implements Task {
	
	Mrecord navigator;
	/**
	 * Holds byte arrays of the found records; when it is empty, execute answers code 2.
	 */
	Vector info = new Vector();
		
	/**
	 * Returns -1 with the exception message, 2 when nothing was found, or 0 with the vector. args
	 * needs four strings, since args[3] is printed before the try block.
	 */
	public Result execute(Object o) {
		String[] args = (String[])o;
		System.out.println("String parameter  = " + args[0]+ " " + args[1]+ " " + args[2]+ " " + args[3]);	
		try{
			System.out.println();
			navigator = CFile.opens("navigator@unwtable");
			System.out.println("can open navigator file success!!!!!!");
			maintainFile(args);
        }catch(Exception e){
        	return new Result(e.getMessage(), -1);
        }    
        if(info.size() == 0)
			return new Result(M.stou("Search Not fond!!"), 2);
		return new Result(info , 0);	
	}
	
	/**
	 * Starts at great(args[2]) on index 1 and collects records while province matches. It stops at
	 * the first record of a different province.
	 */
	private void startSearch(String[] args)  throws Exception {
		System.out.println("in startsearch before in loop for ---------------------------------------------------------------");
		System.out.println("String parameter  = " + args[0]+ " " + args[1]+ " " + args[2]+ " " + args[3]);	
		String cmd[] = {"amphur","province","navigator"};
		// Widths match cmd by position: amphur 30, province 2, navigator 8.
		int sz[] = {30,2,8};
		TempFile tmp = new TempFile(cmd,sz);
		boolean b;	
		navigator.start(1);
		b = navigator.great(args[2]);			
		while(b){
			if(args[2].compareTo(navigator.get("province"))==0){
				System.out.println(navigator.get("province")+"-"+navigator.get("amphur")+"-"+navigator.get("navigator"));
				tmp.set("amphur",navigator.get("amphur"));
				tmp.set("province", navigator.get("province"));
				tmp.set("navigator", navigator.get("navigator"));
				tmp.add();
				b = navigator.next();				
			}else{
				break;	
			}				
		}
		System.out.println("After get data form file");
		System.out.println("temp size = " + tmp.fileSize());
		insertVector(tmp);					
		System.out.println("############  End  ##############");	
	}
	
	/**
	 * Appends each temp record's bytes to info, starting from the first record.
	 */
	private void insertVector(TempFile tmp){
		System.out.println("----------  InsertVector Method ( ) -----------");
		Object o = null;
		boolean b = tmp.first();
		while(b){
			o = tmp.tempRecord().getBytes();
	        info.addElement(o);
			b = tmp.next();
		}	
		System.out.println("----------  InsertVector Method ( ) -----------");
	}
	
	/**
	 * Codes 1 and 2 share updateRecord, which tests args[0] itself. Code 3 deletes, and any other
	 * number only searches. A non-numeric args[0] ends as -1 in execute.
	 */
	private void maintainFile(String[] args) throws Exception {	
		System.out.println("-- in maintainFile ---");	
		int c = Integer.parseInt(args[0] ); 
		switch(c){
			case 1 : 
				updateRecord(args);					
				break;
			case 2 : 
				updateRecord(args);					
				break;
			case 3 : 
			    deleteRecord(args);		
				break;
			default : System.out.println(" NOT DO IT ");
		} // end switch
		System.out.println(" bang bang bang");	
		startSearch(args);                
		System.out.println(" end maintainFile() ");		
	}
	
	/**
	 * For "1", writes a new record and returns. Otherwise it walks the province run and updates
	 * only records whose amphur equals args[1].
	 */
	private void updateRecord( String[] args){		
		navigator.start(1);		
		if("1".compareTo(args[0]) ==  0 ){
			navigator.set("amphur", args[1]);
			navigator.set("province", args[2]);
			navigator.set("navigator", args[3]);
			navigator.insert();
			System.out.println("insert success!!");
			navigator.start(0);
			return;
		}
		boolean b = navigator.great(args[2]);
		int i = 0;
		while(b){
			if(args[2].compareTo(navigator.get("province"))==0){
				System.out.println("-- in updateRecord  --- ");
				System.out.println("-- i =  "+ i++);
				// Records with a different amphur are skipped with next, and the loop goes on
				// without leaving the province run.
				if(args[1].compareTo(navigator.get("amphur")) != 0){
					System.out.println("-- amphur ---");
					b = navigator.next();
					continue;
				}
				// amphur is left as found, since it already equals args[1].
				navigator.set("province", args[2]);
				navigator.set("navigator", args[3]);
				if("1".compareTo(args[0]) ==  0 ){
					navigator.insert();
					System.out.println("insert success!!");
				}
				else{				
					navigator.update();
					System.out.println("update success!!");
				}	
				b = navigator.next();										
			}else{
				break;		
			}		
		}		
		navigator.start(0);		
	}
	
	/**
	 * Deletes the first record matching both province and amphur, then leaves the loop.
	 */
	private void deleteRecord( String[] args){		
		navigator.start(1);				
		boolean b = navigator.great(args[2]);				
		while(b){
			if(args[2].compareTo(navigator.get("province"))==0){
				if(args[1].compareTo(navigator.get("amphur")) == 0){					
					navigator.delete();						
					break;
				}
				b = navigator.next();						
			}else{
				break;
			}			
		}			
		navigator.start(0);		
	}	
}
