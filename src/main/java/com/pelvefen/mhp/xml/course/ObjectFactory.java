/*
 * Acts as both the JAXB context and the object factory for the course configuration content tree.
 * Two static maps are handed to GrammarInfoImpl: one maps content interfaces to implementation
 * class names, the other maps the root element name to its interface. The constructor passes the
 * shared grammarInfo to the base context. Each create method instantiates its implementation class
 * directly. The newInstance, getProperty and setProperty overrides only delegate to the
 * superclass.
 */
package com.pelvefen.mhp.xml.course;

import com.pelvefen.mhp.xml.course.impl.CourseConfigurationImpl;
import com.pelvefen.mhp.xml.course.impl.CourseConfigurationTypeImpl;
import com.pelvefen.mhp.xml.course.impl.FrontEndTypeImpl;
import com.pelvefen.mhp.xml.course.impl.JAXBVersion;
import com.pelvefen.mhp.xml.course.impl.PageTypeImpl;
import com.pelvefen.mhp.xml.course.impl.ParameterTypeImpl;
import com.pelvefen.mhp.xml.course.impl.runtime.DefaultJAXBContextImpl;
import com.pelvefen.mhp.xml.course.impl.runtime.GrammarInfo;
import com.pelvefen.mhp.xml.course.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * Type-safe object factory and JAXB context for course configurations.
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

    /**
     * インタフェースと実装クラスとの対応を表すテーブルです。
     */
    private static HashMap defaultImplementations = new HashMap();
    /**
     * 要素名とインタフェースとの対応を表す HashMap です。
     */
    private static HashMap rootTagMap = new HashMap();

    /**
     * スキーマ情報を保持する静的フィールドです。
     */
    public static final GrammarInfo grammarInfo = new GrammarInfoImpl(
            rootTagMap,
            defaultImplementations,
            ObjectFactory.class);

    /**
     * JAXB のバージョンを表す静的フィールドです。
     */
    public final static Class version = JAXBVersion.class;

    static {
        // Static initializers run in textual order, so these entries are added after grammarInfo
        // has already been constructed from the same map objects. Values are class names given as
        // strings, not Class objects.
        defaultImplementations.put(
            com.pelvefen.mhp.xml.course.CourseConfigurationType.class,
            "com.pelvefen.mhp.xml.course.impl.CourseConfigurationTypeImpl");
        defaultImplementations.put(
            com.pelvefen.mhp.xml.course.PageType.class,
            "com.pelvefen.mhp.xml.course.impl.PageTypeImpl");
        // The root element interface has its own implementation, separate from
        // CourseConfigurationTypeImpl, because CourseConfiguration also extends
        // javax.xml.bind.Element.
        defaultImplementations.put(
            com.pelvefen.mhp.xml.course.CourseConfiguration.class,
            "com.pelvefen.mhp.xml.course.impl.CourseConfigurationImpl");
        defaultImplementations.put(
            com.pelvefen.mhp.xml.course.FrontEndType.class,
            "com.pelvefen.mhp.xml.course.impl.FrontEndTypeImpl");
        defaultImplementations.put(
            com.pelvefen.mhp.xml.course.ParameterType.class,
            "com.pelvefen.mhp.xml.course.impl.ParameterTypeImpl");

        // Only one root element is registered: courseConfiguration with an empty namespace URI,
        // meaning no namespace. A root with any other name or namespace has no entry here.
        rootTagMap.put(new QName("","courseConfiguration"),com.pelvefen.mhp.xml.course.CourseConfiguration.class);
    }

    /**
     * ObjectFactory のインスタンスを作成します。
     */
    public ObjectFactory() {
        // Every instance shares the single static grammarInfo, so all ObjectFactory contexts
        // describe the same schema and mappings.
        super(grammarInfo);
    }

    /**
     * 新しいインスタンスを作成します。Java コンテントインタフェースによって表される
     * JAXB データバインディングのインスタンスです。
     * @param javaContentInterface インスタンスを作成するインタフェース
     */
    public Object newInstance(Class javaContentInterface) 
    throws JAXBException {
        // Delegates to DefaultJAXBContextImpl unchanged, adding no checks of its own.
        return super.newInstance(javaContentInterface);
    }

    /**
     * 現在の Unmarshaller または Marshaller に関連するプロパティを取得します。
     * @param name プロパティ名
     * @exception PropertyException プロパティ名が有効でない場合に発生します。
     */
    public Object getProperty(String name) throws PropertyException {
        return super.getProperty(name);
    }

    /**
     * 現在の Unmarshaller または Marshaller のプロパティを設定します。
     * @param name プロパティ名
     * @param value 値
     */
    public void setProperty(String name, Object value) 
    throws PropertyException {
        super.setProperty(name, value);
    }

    /**
     * CourseConfigurationType インタフェースを作成します。
     * @return CourseConfigurationType
     * @exception JAXBException
     */
    public CourseConfigurationType createCourseConfigurationType() 
    throws JAXBException {
        // Instantiates the class directly instead of reading defaultImplementations, so the two
        // must be changed together if an implementation class is renamed.
        return new CourseConfigurationTypeImpl();
    }

    /**
     * PageType インタフェースを作成します。
     * @return PageType
     * @exception JAXBException
     */
    public PageType createPageType() 
    throws JAXBException {
        return new PageTypeImpl();
    }

    /**
     * CourseConfiguration インタフェースを作成します。
     * @return CourseConfiguration
     * @exception JAXBException
     */
    public CourseConfiguration createCourseConfiguration() 
    throws JAXBException {
        // Returns the root element implementation, not CourseConfigurationTypeImpl.
        return new CourseConfigurationImpl();
    }

    /**
     * FrontEndType インタフェースを作成します。
     * @return FrontEndType
     * @exception JAXBException
     */
    public FrontEndType createFrontEndType() 
    throws JAXBException {
        return new FrontEndTypeImpl();
    }

    /**
     * ParameterType インタフェースを作成します。
     * @return ParameterType
     * @exception JAXBException
     */
    public ParameterType createParameterType() 
    throws JAXBException {
        return new ParameterTypeImpl();
    }

}
