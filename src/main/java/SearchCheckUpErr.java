/*
 * For one year-month, reads paytest rows in pay-date order, keeps network 'P' rows that have a
 * forcheckup entry, and adds one temp-file record per checkup. Each record holds the hospital,
 * test names, book number, slip difference and real cost. Package tests price from
 * hospitalpackage, while other tests take two-digit codes from sptest through getTestName. The
 * fields aps, fee and real are shared with getTestName, which adds to fee and real, so they are
 * reset around each record. Afterwards the temp file is written in key order to
 * checkupDif_<date>.txt as colon-separated lines.
 */
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class SearchCheckUpErr {
	Mrecord paytest, sptest, forcheckup, testpcs, hospitalpackage, hospitalname;
	TempFile tf;
	Vector vhp, vorder;
	String aps, fee, real;
	/**
	 * Parallel with length: index i gives a temp-file field and its width.
	 */
	String field[] = {"hCode", "hName", "orderNo", "orderName", "insuredName","bookNo","slip","real","rpNo"};
	int length[] = {4, 60, 60, 300, 90, 6, 7, 7, 20};
	/**
	 * Sole sort key, hospital code then insured name, so the output groups by hospital.
	 */
	String key1[] = {"hCode", "insuredName"};
	FileOutputStream fout;
	/**
	 * Parallel with pName: pCode[i] names the package listed in pName[i], and getPackageName
	 * depends on both having the same order.
	 */
	String pCode[] = {"P01","P02","P03","P04","P05","P06","P07","P08","P09","P10","P11"};
	String pName[] = {"PE+GU","HIV","PE,MicroUA","PE+GU,HIV","PE,MicroUA,HIV",
					  "PE,MicroUA,HIV,EKG","PE,HIV,Blood","PE,MicroUA,HIV,Blood","PE,MicroUA,HIV,EKG,Blood","PE,MicroUA,HIV,CXR,EKG,Blood","PE,MicroUA,HIV,CXR,EST,Blood"};
		
	public static void main(String[] args) {
		try {
			new SearchCheckUpErr(args[0]);
		} catch (Exception ex) {
			System.out.println("error : "+ex.getMessage());
		}
	}
	public SearchCheckUpErr(String date) throws Exception{
		paytest = Masic.opens("paytest@cbranch");
		sptest = Masic.opens("sptest@cbranch");
		hospitalpackage = Masic.opens("hospitalpackage0152@commontable");
		hospitalname = Masic.opens("hospitalname@commontable");
		testpcs = Masic.opens("testpcs0550@commontable");
		forcheckup = Masic.opens("forcheckup@cbranch");
		// Index 2 orders rows by pay date, so great(date) starts at the month's first row and the
		// loop ends once the payDate prefix changes.
		paytest.start(2);
		tf = new TempFile(field, length);
		tf.setNoOfKey(1);
		tf.setKey(0,key1);
		for(boolean b = paytest.great(date);
			b && paytest.get("payDate").substring(0,6).equals(date);
			b=paytest.next()){
				aps = "0000";
				fee = "0000";
				if(paytest.get("isNetwork").charAt(0)=='P' && 
				   forcheckup.equal(paytest.get("branch")+paytest.get("documentNo")+paytest.get("payDate"))){
					String code = "", name = "";
					String orderno;
					real = "0";
					if(paytest.get("test").charAt(0)=='P'){					
						// A package test string holds the package code in its first three
						// characters and the hospital code in characters 3 to 6.
						orderno = M.setlen(paytest.get("test").substring(0,3),3);	//รหัส P
						String hcode = paytest.get("test").substring(3,7);	//รหัสโรงพยาบาล
						if(hospitalpackage.equal(orderno+hcode)){
							real = hospitalpackage.get("price");	//ค่าใช้จ่ายจริง
						}
						code = hcode;
					}
					else {
						// When sptest or forcheckup has no row for the branch, document and pay
						// date, the row is skipped and no record is added.
						if(sptest.equal(paytest.get("branch")+paytest.get("documentNo")+paytest.get("payDate"))){
							name = "";
							orderno = sptest.get("testNo");
							if(forcheckup.equal(paytest.get("branch")+paytest.get("documentNo")+paytest.get("payDate"))){
								code = forcheckup.get("hospitalCode");									
							}
							else continue;
						}
						else continue;
					}

					System.out.println("key="+paytest.get("branch")+" "+paytest.get("documentNo")+" "+paytest.get("payDate")+" "+code+"  "+paytest.get("name")+" orderNo="+orderno+"  "+paytest.get("bookNo").substring(4,10)+"  "+paytest.get("policyNo"));										
					tf.newRecord();
					// Every field starts zero-filled, so any field not set below stays '0'.
					tf.initRecord('0');
					tf.set("hCode", code);
					tf.set("hName", getHName(code));
					tf.set("orderNo", orderno);
					// orderName must be set before slip and real, because getTestName adds to fee
					// and real as it builds the name.
					if(orderno.charAt(0)=='P') tf.set("orderName",getPackageName(orderno));	
					else tf.set("orderName",getTestName(orderno,code));
					tf.set("insuredName", paytest.get("name"));
					tf.set("bookNo",paytest.get("bookNo").substring(4,10));
					
					if(forcheckup.equal(paytest.get("branch")+paytest.get("documentNo")+paytest.get("payDate"))){							
						String hospitalRpNo = forcheckup.get("hospitalRpNo");
						// Text before the first colon becomes the RP number, and the second part
						// becomes aps. For example, "R12:500" gives rpNo R12 and aps 500. Without
						// a colon, aps stays "0000".
						String tempRpNo[] = hospitalRpNo.split(":");
						tf.set("rpNo",tempRpNo[0].trim());
						if(tempRpNo.length > 1){
							aps = tempRpNo[1];
							System.out.println("APS ==>> "+aps+"   "+tempRpNo[0]);
						}
					}
					System.out.println("aps     ==>> "+aps);
					System.out.println("fee     ==>> "+fee);
					System.out.println("real    ==>> "+real);
					System.out.println("limitPay==>> "+paytest.get("limitPay"));	
					System.out.println("slipPay ==>> "+paytest.get("slipPay"));
					System.out.println("realPay ==>> "+paytest.get("realPay"));																								
					System.out.println("key ==>> "+paytest.get("branch")+paytest.get("documentNo")+paytest.get("payDate"));

					// slip is slipPay minus the aps amount read above.
					tf.set("slip",M.subnum(paytest.get("slipPay"),aps));	//(ค่าธรรมเนียม - aps)
					tf.set("real",M.subnum(real,fee));	//(ค่าใช้จ่ายจริง - ค่าธรรมเนียมที่โรงพยาบาลเรียกเก็บ)
														//มีค่าเป็น - เมื่อ =>> (ค่าใช้จ่ายจริง < ค่าธรรมเนียมที่โรงพยาบาลเรียกเก็บ)

					tf.add();
					// Reset so the next record does not inherit this one's amounts.
					aps = "0000";
					fee = "0000";						
				}
		}
		fout = new FileOutputStream("checkupDif_"+date+".txt");
		// tf iterates in key order, by hospital code and then insured name.
		for(boolean b=tf.first();b;b=tf.next()){
			String text = tf.get("hCode")+":"+tf.get("hName")+":"+tf.get(("insuredName"))+":"+tf.get("orderName")+
						  ":"+tf.get("bookNo")+":"+tf.get("slip")+":"+tf.get("real")+":"+tf.get("rpNo");
					
			fout.write(M.utos(text));
			fout.write((char)13);
			fout.write((char)10);
		}
	}	
	/**
	 * Returns an empty string for a code not in pCode.
	 */
	String getPackageName(String orderno){
		String ret = "";
		for(int i=0;i<pCode.length;i++){
			if(pCode[i].equals(orderno)){
				ret = pName[i];
				break;
			}
		}
		return ret;
	}
	/**
	 * Splits sptest's testNo into two-character codes; for testNo "010265" they are 01, 02 and 65.
	 * Code 65 prices from "065"+hcode and adds to both fee and real. Any other code prices from
	 * "0"+code+hcode and adds to real only. When testpcs lacks a code, the previous code's name is
	 * repeated.
	 */
	String getTestName(String orderno, String hcode){
		String name = "",order = "";	
		String doublenum = M.divide(M.itoc(orderno.length()),"2",0);
		System.out.println(sptest.get("testNo")+"%2 = "+doublenum);
		for(int i=0;i<(M.ctoi(doublenum));i++){
			String code = sptest.get("testNo").substring(i*2,2+(i*2));
			System.out.println(code+"  ");
			if(code.equals("65")){									
				if(hospitalpackage.equal("065"+hcode)){
					fee = M.addnum(fee,hospitalpackage.get("price"));							
					real = M.addnum(real,hospitalpackage.get("price"));
					System.out.println("price="+fee+"   aps="+aps+"  "+hcode);
				}
			}
			else if(hospitalpackage.equal("0"+code+hcode)){
				real = M.addnum(real,hospitalpackage.get("price"));//ค่าใช้จ่ายจริง
			}
			if(testpcs.equal(code))	name = testpcs.get("testName");
			if(i==0) order = name;
			else order = order + ", "+name;
		}
		System.out.println("order="+order);											
		return order;
	}
	/**
	 * Returns an empty string for an unknown hospital code.
	 */
	String getHName(String hcode){
		if(hospitalname.equal(hcode)) return hospitalname.get("hospitalName");
		return "";
	}	
}
