package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class UpdateLabPrice extends Mrte {
	

	
	public UpdateLabPrice() {
	}
	
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 1);
	}
	
	public Object result(Object param) throws Exception {
		
		Object[]  p = (Object[])param;
		Vector list = (Vector)p[0];

			System.out.println("list  = "+list.size());
			Mrecord price = Masic.opens("clinic_price@cunderwrite");
			
				int i=0;
				// Walks the whole price file while matching list rows in order; the list index
				// moves after a match or when the row's code is not in the file.
				boolean res1 = price.first();
				while(res1) {
					System.out.println("in for");
					String[] str = new String[5];
					
					String[] str2 = (String[])list.elementAt(i);
					System.out.println("------ str = "+str2[0]);
					if(price.equal(str2[0])) {
											
							price.set("KSC",str2[1]);
							price.set("PLUS",str2[2]);
							price.set("BRIA",str2[3]);
							
							price.update();
							
							// Stops once the last list row has been applied, which keeps i within
							// list.size().
							if(list.size()==i+1) {
								break;
							}
							i++;
					} else {
							if(list.size()==i+1) {
								break;
							}
							i++;
							continue;
					}
					res1 = price.next();
				}
			 
			
		
		return new Boolean(true);
	}
	
	
}
