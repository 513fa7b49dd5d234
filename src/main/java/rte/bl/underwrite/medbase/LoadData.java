/*
 * Loads a comma-separated export into the disease, diseaseapp and health files, skipping its
 * header line. Each row adds up to two disease codes with names. When the row has an application
 * number, it also adds an application row (with a yymm looked up through Client) and one or two
 * health rows linking the row's health code to its disease codes.
 */
package rte.bl.underwrite.medbase;

import java.io.RandomAccessFile;

import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.underwrite.Client;

public class LoadData {
	public static void main(String[] arg) {
		try {
			new LoadData(arg[0]);
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
		}
	}

	/**
	 * Column positions in each split row; column 2 is not read.
	 */
	private int HCODE = 0;
	private int APP = 1;
	private int CODE1 = 3;
	private int NAME1 = 4;
	private int CODE2 = 5;
	private int NAME2 = 6;
	
	Mrecord fd;
	Mrecord fa;
	Mrecord fh;
	int nlength=0;
	public LoadData(String filename) throws Exception {
		System.out.println("step 0");
		RandomAccessFile f = new RandomAccessFile(filename, "r");
		
		System.out.println("step 1");
		CFile.build("unwmkb","disease"); //disease
		CFile.build("unwmkb","diseaseapp");
		CFile.build("unwmkb","health");	
		fd = CFile.opens("unwmkb","disease");		
		fa = CFile.opens("unwmkb","diseaseapp");		
		fh = CFile.opens("unwmkb","health");
		// Maximum stored length of diseaseName; longer names are rejected in insertDisease.
		nlength= fd.layout().length("diseaseName");
		String one;
		
		System.out.println("step 2");
		f.readLine(); // skip top line

		int count =0;
		
		System.out.println("step 3");
		one = f.readLine();
		while (one != null) {
			// An empty field (two adjacent commas) becomes "" so the split on "," keeps every
			// column. For "H1","A1",,"D1" the parts are "H1, A1, empty and D1", so the first part
			// keeps its opening quote, which substring(1) drops.
			String[] m = one.replaceAll(",(?=,)", ",\"\"").split("\",\"");

			insertDisease(m[CODE1], m[NAME1]);
			insertDisease(m[CODE2], m[NAME2]);

			if (m[APP].trim().length() != 0) {

				fa.set(' ');
				fa.set("healthcode",m[HCODE].substring(1));
				
				// If the lookup succeeds with no value, the row is skipped, and the next line is
				// read first so the loop advances. If the lookup fails, the row is still inserted
				// without a yymm.
				Result r = Client.toSearch("application.WhichYYMM",m[APP]);
				if(r.status()==0){
					if(r.value()==null){
						System.out.println("Cannot find = "+m[APP]);
						 one = f.readLine();
						continue;
					}else{
						fa.set("yymm",((String[])r.value())[0]);
					}
				}
				fa.set("applicationNo",m[APP]);
				CFile.insert(fa);
				
				insertHealth(m[HCODE].substring(1),m[CODE1],m[CODE2]);
				count++;
				
			}
			one = f.readLine();
		}		
		System.out.println("Count ="+count);
	}

	private void insertDisease(String dcode,String dname) throws Exception {
		String code = dcode.trim();
		if(code.length()==0) return;
		// An existing code is never overwritten; a differing name is only reported.
		if (fd.equal(code)) {
			if (fd.get("diseaseName").compareTo(dname) == 0)
				return;
			System.out.println("Disease Name not match "+code);
			System.out.println("\told="+fd.get("diseaseName"));
			System.out.println("\tnew="+dname);
			return;
		}
		
		if(dname.trim().length()>nlength){
			System.out.println("Too long diseaseName "+code );
			return;
		}
		fd.set(' ');
		fd.set("diseaseCode",code);
		fd.set("diseaseName",dname.trim());
		CFile.insert(fd);
		
	}
	private void insertHealth(String hcode,String c1,String c2) throws Exception {
		
		fh.set("healthcode",hcode);
		fh.set("sequence","1");
		fh.set("diseaseCode",c1);
		CFile.insert(fh);
		
		// The second health row is added only when c2 is non-blank and differs from c1 after
		// trimming.
		if((c2.trim().length()!=0)&&
				(c1.trim().compareTo(c2.trim())!=0)){
					fh.set("healthcode",hcode);
					fh.set("sequence","2");
					fh.set("diseaseCode",c2);
					CFile.insert(fh);
		}
	
		
	}
}
