/*
 * Loads data_b.csv into a TempFile and prints it back. Each line is split on ':' into ten fields
 * whose widths are given by position in size. strID is declared as the single key. The records are
 * then walked with first/next, printing each record's fields joined with no separator.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import utility.cfile.TempFile;

class TestUpdateBranchBAAC{
	FileOutputStream fout = null;
	public static void main(String[] args) {
		try{
			new TestUpdateBranchBAAC();
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
	}

	public TestUpdateBranchBAAC() throws Exception{

		System.out.println("========== set data to TempFile ==========");

		String[] fields = {"salesID","preName","firstName","lastName","license",
                             "validDate","employeeID","strID","parentStrID","type"};
        int[] size = {10,30,30,30,10,8,10,10,10,1};
        TempFile tmp = new TempFile(fields,size);
        tmp.setNoOfKey(1);
        tmp.setKey(0,new String[]{"strID"});

        RandomAccessFile raf = new RandomAccessFile("data_b.csv","r");
        String str = raf.readLine();
        while(str!=null){
        	String[] data = str.split(":");
        	// Every line must have at least ten colon-separated parts. A shorter line throws
        	// ArrayIndexOutOfBoundsException and ends the run.
        	for(int i=0;i<fields.length;i++){
        		tmp.set(fields[i],data[i]);
        	}
        	tmp.add();
        	str = raf.readLine();
        }
		
		for(boolean b=tmp.first();b;b=tmp.next()){
			for(int i=0;i<fields.length;i++){
				System.out.print(tmp.get(fields[i]));
			}
			System.out.println("");
		}
	}
}
