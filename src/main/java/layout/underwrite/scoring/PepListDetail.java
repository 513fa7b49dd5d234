/*
 * Collects one entity's PEP data. master starts null while the five lists start empty, so a caller
 * can fill the lists through the getters without calling a setter first.
 */
package layout.underwrite.scoring;

import java.util.ArrayList;

/**
 * All that the PEP list holds on one entity (AddDetailPeplist.searchPepList): the master row, its
 * names, birth details, ID numbers, relationships and the names of the related entities.
 */
public class PepListDetail
{
  /**
   * Stays null until setMaster is called, so readers must check it before use.
   */
  private Rpepmaster master;
  private ArrayList<Rpepname> name = new ArrayList<Rpepname>();
  private ArrayList<Rpepbirthinfo> birthInfo = new ArrayList<Rpepbirthinfo>();
  private ArrayList<Rpepidnumber> idnumber = new ArrayList<Rpepidnumber>();
  private ArrayList<Rpeprelationship> relation = new ArrayList<Rpeprelationship>();
  private ArrayList<Rpepname> relationName = new ArrayList<Rpepname>();

  public Rpepmaster getMaster()
  {
    return master;
  }

  public void setMaster(Rpepmaster master)
  {
    this.master = master;
  }

  /**
   * Each getter returns the stored list itself, not a copy, so changes made through it show up in
   * this object.
   */
  public ArrayList<Rpepname> getName()
  {
    return name;
  }

  /**
   * Each setter replaces the list reference as given, and passing null makes the matching getter
   * return null afterwards.
   */
  public void setName(ArrayList<Rpepname> name)
  {
    this.name = name;
  }

  public ArrayList<Rpepbirthinfo> getBirthInfo()
  {
    return birthInfo;
  }

  public void setBirthInfo(ArrayList<Rpepbirthinfo> birthInfo)
  {
    this.birthInfo = birthInfo;
  }

  public ArrayList<Rpepidnumber> getIdnumber()
  {
    return idnumber;
  }

  public void setIdnumber(ArrayList<Rpepidnumber> idnumber)
  {
    this.idnumber = idnumber;
  }

  public ArrayList<Rpeprelationship> getRelation()
  {
    return relation;
  }

  public void setRelation(ArrayList<Rpeprelationship> relation)
  {
    this.relation = relation;
  }

  public ArrayList<Rpepname> getRelationName()
  {
    return relationName;
  }

  public void setRelationName(ArrayList<Rpepname> relationName)
  {
    this.relationName = relationName;
  }
}
