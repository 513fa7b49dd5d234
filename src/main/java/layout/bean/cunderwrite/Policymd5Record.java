/*
 * Stateless helpers that delegate to BeanRecord with the policymd5 layout name; getPolicymd5Bean
 * casts the result back to Policymd5Bean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Policymd5Bean and a Record of policymd5@cunderwrite.
public class Policymd5Record {
	public static Record getRecord(Policymd5Bean bean) {
		return BeanRecord.toRecord(bean, "policymd5@cunderwrite");
	}

	public static Policymd5Bean getPolicymd5Bean(Record record) {
		return (Policymd5Bean) BeanRecord.toBean(record, Policymd5Bean.class);
	}
}
