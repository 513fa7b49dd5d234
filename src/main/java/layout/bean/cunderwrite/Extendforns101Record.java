/*
 * Both methods delegate to BeanRecord: getRecord names the layout "extendforns101@cunderwrite",
 * and getExtendforns101Bean casts the returned object to Extendforns101Bean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Extendforns101Bean and a Record of extendforns101@cunderwrite.
public class Extendforns101Record {
	public static Record getRecord(Extendforns101Bean bean) {
		return BeanRecord.toRecord(bean, "extendforns101@cunderwrite");
	}

	public static Extendforns101Bean getExtendforns101Bean(Record record) {
		return (Extendforns101Bean) BeanRecord.toBean(record, Extendforns101Bean.class);
	}
}
