/*
 * Loads the fixed-width text file salesblacklist.txt from the working directory into two record
 * files: one blacklist row for each salesperson and one comment row linked by sale code. The
 * constructor does the whole load, and main exits with 0 on success or prints the message and
 * exits with 1. Lines whose record date begins with 2548, 2549 or 2550 are skipped, and a comment
 * row is written only when its blacklist insert succeeds.
 */
package rte.bl.underwrite.preunderwrite;

import java.io.FileInputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

/**
 * read file salesblacklist.txt
 */
public class ReSalesBlackList {
	
	ReSalesBlackList() throws Exception {
		readText();
	}
	public void readText() throws Exception{
			
			Mrecord blist =CFile.opens("");
			Mrecord blc =CFile.opens("");
			
			// The whole file is read in one call sized by available(), then converted with M.ktou
			// and split on newline characters.
			FileInputStream fi=new FileInputStream("salesblacklist.txt");
			byte b[]=new byte [fi.available()];
			fi.read(b);		
			String s=M.ktou(b);
			String a[]=s.split("\n");
			String saleCode="",employeeID="",fname="",lname="",branchname="",
					adddate="",province="";
			for(int i =0; i<a.length; i++) {
				// Fixed columns are read as follows: 0–8 sale code, 8–58 name, 58–88 branch,
				// 88–118 province, 118–126 date, 128–135 employee ID, 135–195 comment. A line
				// shorter than 196 characters throws and stops the remaining lines.
				saleCode=a[i].substring(0,8);
				// The name is split on single spaces. One part becomes the first name and two
				// parts become first and last name; any other count leaves both blank.
				String [] sname = a[i].substring(8,58).split(" ");
				fname="";
				lname="";
				if(sname.length ==1) {			
					fname =sname[0];		
				}
				if(sname.length ==2) {			
					fname =sname[0];
					lname =sname[1];		
				}			
				branchname=a[i].substring(58,88);
				province=a[i].substring(88,118);
				adddate=a[i].substring(118,126);
				a[i].substring(126,128);
				employeeID=a[i].substring(128,135);
				String comment= a[i].substring(135,195);
				a[i].substring(195,196);
			
				if(adddate.substring(0,4).equals("2548") ||  adddate.substring(0,4).equals("2549") || adddate.substring(0,4).equals("2550") ) {
					//not insert
				}else {
					blist.set("saleCode",saleCode);
					blist.set("saleFirstName",fname);
					blist.set("saleLastName",lname);
					blist.set("branchName",branchname);
					blist.set("province",province);
					blist.set("recordDate",adddate);
					blist.set("blackListCode", "60");
					blist.set("employeeID", employeeID);
					blist.set("status","");
					// The comment row, sequence 1 with an open release date, is added only when
					// the blacklist insert returns true.
					if (blist.insert() ){
						System.out.println("Insert salesblacklist");
						blc.set("saleCode",saleCode);
						blc.set("applicationNo","-");
						blc.set("","0000");
						blc.set("sequence","1");
						blc.set("comment",comment);
						blc.set("recordDate",adddate);
						blc.set("recordName","");
						blc.set("releaseDate","00000000");
						if (blc.insert() ){
							System.out.println("Insert blc");
						}
					}
				}
				
			}
			// The count covers every line read, skipped lines included.
			System.out.println("sum ="+a.length);
		
	}

	public static void main(String[] args) {
		try { 
			new ReSalesBlackList();
			System.out.println(" End ");
			System.exit(0);
		}catch(Exception e) {
			System.out.println(e.getMessage());
			System.exit(1);
		}
	}
}
