/*
 * Parses an XML string into a DOM Document; null input or a parse error gives null. One
 * DocumentBuilderFactory is created on first use and reused, with external general and parameter
 * entities turned off where the parser supports those features.
 */
package com.base.xml;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * XML处理类
 *
 */
public class XmlParser {
    /**
     * Created on first use by getFactory and reused for every later parse.
     */
    private static DocumentBuilderFactory factory;

    private static DocumentBuilder newDocumentBuilder2() {
        DocumentBuilder documentBuilder = null;
        try {
            documentBuilder = getFactory().newDocumentBuilder();
        } catch (ParserConfigurationException e) {
        }
        return documentBuilder;
    }

    private static DocumentBuilderFactory getFactory() {
        if (factory == null) {
            factory = DocumentBuilderFactory.newInstance();
            // 禁止解析外部实体
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                // If the first setFeature throws, the second is skipped and the factory is used
                // without either feature.
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // 部分解析器不支持这些特性
            }
        }

        return factory;
    }

    public static Document parse(String xml) {
        if (xml == null) {
            return null;
        }
        DocumentBuilder dbuilder = newDocumentBuilder2();
        // A character stream makes the parser read the characters as given, so an encoding
        // declaration in the XML does not change how the string is decoded.
        StringReader sr = new StringReader(xml);
        InputSource is = new InputSource(sr);
        Document document = null;

        try {
            document = dbuilder.parse(is);
        } catch (SAXException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return document;
    }
}
