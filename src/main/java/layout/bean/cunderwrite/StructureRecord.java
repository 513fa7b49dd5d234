/*
 * getRecord sends the bean and the structure@cunderwrite layout name to BeanRecord.
 * getStructureBean asks BeanRecord for a StructureBean and casts the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between StructureBean and a Record of structure@cunderwrite.
public class StructureRecord {
	public static Record getRecord(StructureBean bean) {
		return BeanRecord.toRecord(bean, "structure@cunderwrite");
	}

	public static StructureBean getStructureBean(Record record) {
		return (StructureBean) BeanRecord.toBean(record, StructureBean.class);
	}
}
