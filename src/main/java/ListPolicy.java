/*
 * Writes master policies below 36000000 to mastercase.txt, walking backward, each with fields from
 * two rows of GetSaleStruct.getSales. Policies without a result are skipped. Policies are counted
 * by whether the first row's code ends in T.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.urte.GetSaleStruct;

public class ListPolicy{

	public static void main(String []argv){
		try{			new ListPolicy();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private ListPolicy() throws Exception{
		Mrecord file = Masic.opens("ordmast@mstpolicy");
		boolean got;
		FileOutputStream fo = new FileOutputStream("mastercase.txt");
		int ss=0, tt=0;
		GetSaleStruct sales = new GetSaleStruct();
		String a[][];

		got = file.equalLess("36000000");
		while(got){
			a = sales.getSales(file.get("policyNo"));
			if(a==null){
				got = file.previous();
				continue;
			}
			if(a[0][0].endsWith("T")){
				++tt;
			}else{
				++ss;
			}
			String r = "";
			r+=file.get("policyNo")+";";
			r+=file.get("branch")+";";
			r+=a[0][0]+";";
			r+=a[0][1]+";";
			r+=a[0][4]+";";
			r+=a[1][0]+";";
			r+=a[1][1]+";";
			r+=a[1][4]+";";
			fo.write(M.utos(r+"\n"));
			// The walk stops only when both counts reach 20, so one kind can pass 20.
			if(tt>=20 && ss>=20)break;
			got = file.previous();
		}
	}
}
