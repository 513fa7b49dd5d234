package layout.bean.salesco;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ScbranchBean and a Record of scbranch@salesco.
public class ScbranchRecord {
	public static Record getRecord(ScbranchBean bean) {
		return BeanRecord.toRecord(bean, "scbranch@salesco");
	}

	/**
	 * Throws ClassCastException if toBean hands back anything other than a ScbranchBean.
	 */
	public static ScbranchBean getScbranchBean(Record record) {
		return (ScbranchBean) BeanRecord.toBean(record, ScbranchBean.class);
	}
}
