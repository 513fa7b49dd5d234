/*
 * Static helpers that keep no state. getRecord passes the bean with the universallife@universal
 * layout name to BeanRecord.toRecord, and getUniversallifeBean casts what BeanRecord.toBean
 * returns for this class.
 */
package layout.bean.universal;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between UniversallifeBean and a Record of universallife@universal.
public class UniversallifeRecord {
	public static Record getRecord(UniversallifeBean bean) {
		return BeanRecord.toRecord(bean, "universallife@universal");
	}

	public static UniversallifeBean getUniversallifeBean(Record record) {
		return (UniversallifeBean) BeanRecord.toBean(record, UniversallifeBean.class);
	}
}
