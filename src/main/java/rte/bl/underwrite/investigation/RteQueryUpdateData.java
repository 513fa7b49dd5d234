/*
 * Runs a text command against a record file in one of two forms. "delete file where index=value"
 * positions on the key and deletes that record. "update file setvalues f1=v1 : f2=blank where
 * index=value" positions on the key, sets each listed field and calls update once. Malformed text
 * returns -1. Failures to open the file, use the index or find the key return 1, as do thrown
 * exceptions. Success returns code 0 with a fixed message.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteQueryUpdateData implements Task {
    
    /*
     update filename setvalues field1=value1 : field2=blank where keyIndex = keyValue
     delete filename where keyIndex = keyValue
     */
    Mrecord trec;
    
    @Override
    public Result execute(Object o) {
        if (!(o instanceof String)) {
            return new Result(M.stou("Parameter must be query to update "), -1);
        }
        
        String cpm = (String) o;
        int k;
        // The untrimmed text must start with one of the two words, so leading spaces are rejected.
        if (cpm.indexOf("update") != 0 && cpm.indexOf("delete") != 0) {
            return new Result(M.stou("Invalid Query (not have 'update' or 'delete' ) : see manual to use "), -1);
        }
        
        if (cpm.indexOf("delete") == 0) {
            // Drops the six letters of "delete"; the file name then runs up to "where".
            cpm = cpm.substring(6).trim();
            k = cpm.indexOf("where");
            if (k < 0) {
                return new Result(M.stou("Invalid Query (not have 'where') : see manual to use "), -1);
            }
            
            String fn = cpm.substring(0, k).trim();
            String kay = cpm.substring(k + 5).trim();
            
            // The key must split into exactly two parts on "=".
            String sk[] = kay.split("=");
            try {
                if (sk.length != 2) {
                    return new Result(M.stou("Invalid key to search ") + kay, -1);
                }
                
                trec = CFile.opens(fn);
                if (!trec.start(M.ctoi(sk[0]))) {
                    return new Result(M.stou("Invalid Key to start  ") + sk[0], 1);
                }
                
                if (!trec.equal(sk[1].trim())) {
                    return new Result(M.stou("Can not Key value ") + sk[1], 1);
                }
                System.out.println("start delete record key =" + sk[1]);
                
                // The delete result is not checked; code 0 follows whenever the key was found.
                trec.delete();
                return new Result(M.stou("\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2\u00e1\u00c5\u00e9\u00c7"), 0);
            } catch (Exception e) {
                return new Result(e.getMessage(), 1);
            }
        }
        
        // Drops the six letters of "update". Here filed receives the file name, which runs up to
        // "setvalues".
        cpm = cpm.substring(6).trim();
        k = cpm.indexOf("setvalues");
        if (k < 0) {
            return new Result(M.stou("Invalid Query (not have 'setvalues') : see manual to use "), -1);
        }
        System.out.println("-----------------------------Query update data------------------------------------");
        String filed = cpm.substring(0, k).trim();
        cpm = cpm.substring(k + 9).trim();
        
        k = cpm.indexOf("where");
        if (k < 0) {
            return new Result(M.stou("Invalid Query (not have 'where') : see manual to use "), -1);
        }
        
        System.out.println("query == " + cpm + " idx of where  " + k);
        
        // Example: "emp setvalues name=Ann : tel=blank where 1=0001" gives values "name=Ann :
        // tel=blank" and key "1=0001".
        String values = cpm.substring(0, k).trim();
        String kay = cpm.substring(k + 5).trim();
   
        String sk[] = kay.split("=");
        try {
            if (sk.length != 2) {
                return new Result(M.stou("Invalid key to search ") + kay, -1);
            }
            
            trec = CFile.opens(filed);
            if (!trec.start(M.ctoi(sk[0]))) {
                return new Result(M.stou("Invalid Key to start  ") + sk[0], 1);
            }
            
            if (!trec.equal(sk[1].trim())) {
                return new Result(M.stou("Can not Key value ") + sk[1], 1);
            }
            
            System.out.println("value to update ==" + values);

            // each "field=value" pair is separated by ':'; the value "blank" stores a space
            String[] tvalue = values.split(":");
            
            // Continuing the example, the pairs split into "name=Ann " and " tel=blank". name is
            // set to "Ann", and tel is set to a single space.
            for (int i = 0; i < tvalue.length; i++) {
                System.out.println("tvalue " + i + " =======  " + tvalue[i]);
                String[] fk = tvalue[i].split("=");
                // A malformed pair returns -1 before update is called, even if earlier pairs were
                // already set on the record.
                if (fk.length != 2) {
                    return new Result(M.stou("Invalid value to update ") + tvalue[i], -1);
                }
                if (fk[1].trim().compareTo("blank") == 0) {
                    trec.set(fk[0].trim(), " ");
                } else {
                    trec.set(fk[0].trim(), fk[1].trim());
                }
            }
            // Called once after all fields are set; its result is not checked.
            trec.update();
        } catch (Exception e) {
            return new Result(e.getMessage(), 1);
        }

        return new Result(M.stou("UPDATE \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2\u00e1\u00c5\u00e9\u00c7"), 0);
    }
}
