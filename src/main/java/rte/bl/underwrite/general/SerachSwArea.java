/*
 * Lists every record of the area table as a three-column row: province code, province name, and an
 * "areaCode : areaName" label from the area-name table. execute checks that its argument is a
 * String. getArea walks the area table from its first record on key 0, and getElementMatch builds
 * each row, using the argument to pick which group field is looked up. A failure comes back as the
 * exception message with code -1; otherwise the Vector is returned with code 1, or with code 0
 * when it is empty.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

public class SerachSwArea implements Task{

    Mrecord fileArea;
    Mrecord fileAreaName;

    public Result execute(Object obj) {
        
        if(!(obj instanceof String))
            return new Result(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"),-1);

        String gr = (String)obj;

        Vector vector = null;
        vector = new Vector();

        try{
            vector = getArea(gr);
        }catch(Exception e){
            return new Result(e.getMessage(),-1);
        }
        
        if(vector.size()!=0)
            return new Result(vector,1);
        else
            return new Result(vector,0);
    }

    Vector getArea(String temp)throws Exception{

        String array[];
        Vector vector = new Vector();

        fileArea = Masic.opens("area@unwtable");
        if(fileArea == null||fileArea.lastError()!=0)
            throw new Exception(M.stou("Can not open file"));
        if(!fileArea.start(0))
            throw new Exception(M.stou("Can not start key 0"));

        fileArea.start(0);
        boolean status = fileArea.first();
        while(status){
            array = getElementMatch(fileArea.copy(),temp);
            vector.addElement(array);
            status = fileArea.next();
        }
        return vector;
    }

    String[] getElementMatch(Record tmp,String temp1)throws Exception{
        
        String temp2="";
        String array[] = new String[3];

        // The area-name file is opened again for every area record, and fileAreaName is
        // overwritten each time.
        fileAreaName = Masic.opens("areaname@unwtable");
        if(fileAreaName == null||fileAreaName.lastError()!=0)
            throw new Exception(M.stou("Can not open file"));
        if(!fileAreaName.start(0))
            throw new Exception(M.stou("Can not start key 0"));
        
        array[0]=tmp.get("provinceCode");
        array[1]=tmp.get("provinceName");
        // Only the exact string "true" selects areaGroup; any other value, such as "TRUE", selects
        // invAreaGroup.
        if(temp1.compareTo("true") == 0)
            temp2=tmp.get("areaGroup");
        else
            temp2=tmp.get("invAreaGroup");
       
        fileAreaName.start(0);
        // If no area-name record has this group key, the third column is three spaces rather than
        // null.
        if(fileAreaName.equal(temp2)){
           
                array[2] = fileAreaName.get("areaCode")+" : "+fileAreaName.get("areaName");
                
        }else array[2]="   ";

        // A record without provinceCode stops the whole search, and execute turns the exception
        // into a -1 result.
        if(array[0]==null)
            throw new Exception(M.stou("data have no file"));

        return array;
    }   

}
