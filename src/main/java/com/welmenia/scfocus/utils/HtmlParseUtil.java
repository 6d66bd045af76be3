/*
 * Turns article HTML into display data. parseImages collects image URLs, takeImgSrc renames img
 * src attributes, and parseHtml walks the markup with an htmlparser visitor to build HtmlNodeItem
 * entries for video, audio, image and text blocks. handleHtml decodes entities before each parse.
 * Text blocks are assembled in the static BeginString buffer, and alignName, txtColor, linkName
 * and lastTag are static as well, so every call shares them. Start tags of inline elements append
 * opening markup to the buffer, and their end tags append closing markup. Each closing p or div
 * turns the buffer into one text item and clears it.
 */
package com.welmenia.scfocus.utils;

import android.text.TextUtils;

import com.welmenia.scfocus.http.HtmlNodeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.htmlparser.Node;
import org.htmlparser.Parser;
import org.htmlparser.Tag;
import org.htmlparser.Text;
import org.htmlparser.beans.StringBean;
import org.htmlparser.util.ParserException;
import org.htmlparser.visitors.NodeVisitor;

public class HtmlParseUtil {
    // 支持解析的HTML标签   a  b   img  p div embed audio video font stong em
    private static final String HTML_STRING = "<div class=TRS_Editor><div align=\"center\"><img oldsrc=\"W020160120398575975617.jpg\" alt=\"\" style=\"border-width: 0px;\" src=\"./W020160120398575975617.jpg\" /></div><b>这里是粗体哦</b><div align=\"center\"><img oldsrc=\"W020160120398576595162.jpg\" alt=\"\" style=\"border-width: 0px;\" src=\"./W020160120398576595162.jpg\" /></div><i>这里是斜体哦</i>这里什么标签都没有哦<embed mediatype=\"video\" src=\"aaa.mp4\"></embed><div align=\"center\"><img oldsrc=\"W020160120398577068194.jpg\" alt=\"\" style=\"border-width: 0px;\" src=\"./W020160120398577068194.jpg\" /></div><u>这里是下划线哦</u><embed mediatype=\"audio\" src=\"bbb.mp3\"></embed><div align=\"center\"><img oldsrc=\"W020160120398577375480.jpg\" alt=\"\" style=\"border-width: 0px;\" src=\"./W020160120398577375480.jpg\" /></div><font>这里是font哦</font><p aligin=\"center\">这里是p哦</p><h1>这里是h1哦</h1><h2>这里是h2哦</h2><h3>这里是h3哦</h3></div>";

    /**
     * Labels in the same order as the node type codes 0 video, 1 audio, 2 image and 3 text.
     */
    private static final String[] TYPES = {"【视频】", "【音频】", "【图片】", "【文字】"};
    /**
     * Markup of the text block being built. It is reset when parseHtml starts and after each
     * closing p or div, and inline tags and text nodes grow it in between.
     */
    private static String BeginString = "";
    /**
     * alignName comes from a p tag and is read and cleared at the next closing p or div. linkName
     * becomes the href of the next anchor written. txtColor is cleared at every start tag.
     */
    private static String txtColor, linkName, alignName;

    /**
     * Code of the latest kind of item seen: 0 video, 1 audio, 2 image, 3 inside a text tag, and -1
     * after a block closes.
     */
    private static int lastTag = -1;

    /**
     * Returns null for empty input; otherwise returns a list of img URLs read from the
     * data-original attribute rather than src. Only tags rewritten by takeImgSrc, or that already
     * carry that attribute, are found. Each URL passes through UrlUtils.linkUrls. A parse error is
     * printed and the URLs gathered so far are returned.
     */
    public static ArrayList<String> parseImages(String htmlContent) {
        if (TextUtils.isEmpty(htmlContent))
            return null;
        final ArrayList<String> imgs = new ArrayList<>();
        try {
            Parser parser = new Parser();
            parser.setInputHTML(handleHtml(htmlContent));
            parser.visitAllNodesWith(new NodeVisitor() {

                @Override
                public void visitTag(Tag tag) {
                    // Tag names are lower-cased so that the comparison ignores case.
                    String tagName = tag.getTagName().toLowerCase();
                    if (TextUtils.equals("img", tagName)) {
                        String imgUrl = tag.getAttribute("data-original");
                        if (!TextUtils.isEmpty(imgUrl)) {
                            imgUrl = UrlUtils.linkUrls(imgUrl);
                            if (imgUrl.endsWith(".gif") || imgUrl.endsWith(".GIF")) {

                            }
                            imgs.add(imgUrl);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgs;
    }


    /**
     * Replaces every "src" inside each img tag with "data-original", so <img oldsrc="a" src="b">
     * becomes <img olddata-original="a" data-original="b">. The non-greedy pattern stops each
     * match at the first >, and without DOTALL a tag that spans lines is not matched. Matching
     * runs over the original string while replacements go into the copy, and String.replace
     * rewrites every identical tag at once. html must not be null.
     */
    public static String takeImgSrc(String html) {
        Pattern p_image;
        Matcher m_image;
        String str_img = "<img.*?>";
        p_image = Pattern.compile(str_img);
        m_image = p_image.matcher(html);

        while (m_image.find()) {
            if (m_image.group(0) != null && m_image.group(0).contains("src")) {
                String newimg1 = m_image.group(0).replace("src", "data-original");
                html = html.replace(m_image.group(0), newimg1);
            }
        }
        return html;
    }


    /**
     * Walks the decoded markup once and returns items in document order; a parse error is printed
     * and the items collected so far are returned. A URL starting with "./" is resolved by
     * dropping the dot and prefixing host, so host "H" with "./x.jpg" gives "H/x.jpg"; other URLs
     * are kept as given.
     */
    public static List<HtmlNodeItem> parseHtml(String htmlContent, final String host) {
        final List<HtmlNodeItem> htmlNodeItems = new ArrayList<>();
        try {
            Parser parser = new Parser();
            // BeginString is static, so it is reset here to discard text left over from a previous
            // call.
            BeginString = "";
            parser.setInputHTML(handleHtml(htmlContent));
            parser.visitAllNodesWith(new NodeVisitor() {
                // Set true at each start tag, except unlisted tags in the default branch, and set
                // false at every end tag, so text after a closing tag is dropped until the next
                // start tag. Example: "<p>a<b>b</b>c</p>" buffers "<p>a<b>b</b></p>", and the "c"
                // is lost.
                private boolean canCache;
                // Poster of the latest video tag. It is attached as text to the next video source
                // item and then cleared.
                private String videoImg;

                @Override
                public void visitTag(Tag tag) {
                    // Because txtColor is cleared at every start tag, it holds a color only while
                    // the font case runs.
                    txtColor = null;
                    String tagName = tag.getTagName().toLowerCase();
                    canCache = true;
                    // 节点类型: 0 视频, 1 音频, 2 图片, 3 文字
                    switch (tagName) {
                        case "video":
                            // A video tag with a src yields an item at once. Its poster is still
                            // saved, for a later source child that has no src of its own.
                            videoImg = tag.getAttribute("poster");
                            String videoUrl = tag.getAttribute("src");
                            if (!TextUtils.isEmpty(videoUrl)) {
                                HtmlNodeItem videoNode = new HtmlNodeItem(0);
                                videoNode.setSrc(TextUtils.isEmpty(videoUrl) ? videoUrl :
                                        videoUrl.startsWith("./") ?
                                                host + videoUrl.substring(1) :
                                                videoUrl);
                                htmlNodeItems.add(videoNode);
                                lastTag = 0;
                            }
                            break;
                        case "source":
                            // The type is taken from the type attribute, or else from the first
                            // space-separated word of the preceding sibling's text. A source whose
                            // type contains neither "video" nor "audio" adds nothing.
                            if (true) {
                                String type = tag.getAttribute("type");
                                if (TextUtils.isEmpty(type)) {
                                    Node node = tag.getPreviousSibling();
                                    if (node == null) {
                                        break;
                                    }
                                    String[] words = node.getText().split(" ");
                                    if (words.length == 0) {
                                        break;
                                    }
                                    type = words[0];
                                    if (TextUtils.isEmpty(type)) {
                                        break;
                                    }
                                }

                                if (type.contains("video")) {
                                    HtmlNodeItem videoNode = new HtmlNodeItem(0);
                                    String url = tag.getAttribute("src");
                                    videoNode.setSrc(TextUtils.isEmpty(url) ? url :
                                            url.startsWith("./") ?
                                                    host + url.substring(1) :
                                                    url);
                                    if (!TextUtils.isEmpty(videoImg)) {
                                        videoNode.setText(videoImg);
                                        videoImg = null;
                                    }
                                    htmlNodeItems.add(videoNode);
                                    lastTag = 0;
                                } else if (type.contains("audio")) {
                                    HtmlNodeItem audioNode = new HtmlNodeItem(1);
                                    String url = tag.getAttribute("src");
                                    audioNode.setSrc(TextUtils.isEmpty(url) ? url :
                                            url.startsWith("./") ?
                                                    host + url.substring(1) :
                                                    url);
                                    htmlNodeItems.add(audioNode);
                                    lastTag = 1;
                                }
                            }
                            break;
                        // Although default is written before the embed, audio and img cases, a
                        // switch still matches those tags by label, so only other tags land here.
                        // Listed inline tags append their opening markup, and any other tag turns
                        // caching off.
                        default:
                            lastTag = 3;
                            switch (tagName) {
                                case "br":
                                    BeginString = BeginString + "<" + tagName + ">";
                                    break;
                                // p replaces the buffer with "<p>" instead of appending to it,
                                // which drops anything still pending. Its align value is saved for
                                // the closing tag.
                                case "p":
                                    alignName = tag.getAttribute("align");
                                    BeginString = "<p>";
                                    break;
                                case "strong":
                                case "b":
                                    BeginString = BeginString + "<" + tagName + ">";
                                    break;
                                case "em":
                                case "i":
                                    BeginString = BeginString + "<" + tagName + ">";
                                    break;
                                case "u":
                                    BeginString = BeginString + "<" + tagName + ">";
                                    break;
                                case "a":
                                    linkName = tag.getAttribute("href");
                                    // Anchors resolve a relative href the same way as media URLs.
                                    if (!TextUtils.isEmpty(linkName) && linkName.startsWith("./")) {
                                        linkName = host + linkName.substring(1);
                                    }
                                    BeginString = BeginString + "<a href='" + linkName + "'>";
                                    break;
                                case "font":
                                    txtColor = tag.getAttribute("color");
                                    if (!TextUtils.isEmpty(txtColor)) {
                                        BeginString = BeginString + "<font color='" + txtColor + "'>";
                                    } else {
                                        BeginString = BeginString + "<font>";
                                    }
                                    break;
                                default:
                                    canCache = false;
                                    break;
                            }
                            break;
                        // embed is classified only by a mediatype of exactly "video" or "audio";
                        // any other value adds nothing.
                        case "embed":
                            String type = tag.getAttribute("mediatype");
                            if ("video".equals(type)) {
                                HtmlNodeItem videoNode = new HtmlNodeItem(0);
                                String url = tag.getAttribute("src");
                                videoNode.setSrc(TextUtils.isEmpty(url) ? url :
                                        url.startsWith("./") ?
                                                host + url.substring(1) :
                                                url);
                                htmlNodeItems.add(videoNode);
                                lastTag = 0;
                            } else if ("audio".equals(type)) {
                                HtmlNodeItem audioNode = new HtmlNodeItem(1);
                                String url = tag.getAttribute("src");
                                audioNode.setSrc(TextUtils.isEmpty(url) ? url :
                                        url.startsWith("./") ?
                                                host + url.substring(1) :
                                                url);
                                htmlNodeItems.add(audioNode);
                                lastTag = 1;
                            }
                            break;
                        case "audio":
                            // An audio tag without a src adds nothing.
                            String url = tag.getAttribute("src");
                            if (TextUtils.isEmpty(url)) {
                                break;
                            }
                            HtmlNodeItem audioNode = new HtmlNodeItem(1);
                            audioNode.setSrc(TextUtils.isEmpty(url) ? url :
                                    url.startsWith("./") ?
                                            host + url.substring(1) :
                                            url);
                            htmlNodeItems.add(audioNode);
                            lastTag = 1;
                            break;
                        // Every img adds an item, even one without a src, and the empty value is
                        // stored unchanged.
                        case "img":
                            HtmlNodeItem imgNode = new HtmlNodeItem(2);
                            String url1 = tag.getAttribute("src");
                            imgNode.setSrc(TextUtils.isEmpty(url1) ? url1 :
                                    url1.startsWith("./") ?
                                            host + url1.substring(1) :
                                            url1);
                            htmlNodeItems.add(imgNode);
                            lastTag = 2;
                            break;
                    }
                }

                @Override
                public void visitStringNode(Text string) {
                    // Text is passed through getText to drop markup and collapse whitespace, and
                    // it is appended only while canCache is set.
                    String text = HtmlParseUtil.getText(string.getText());
                    if (!TextUtils.isEmpty(text) && canCache)
                        BeginString = BeginString + text;
                }

                @Override
                public void visitEndTag(Tag tag) {
                    String tagName = tag.getTagName().toLowerCase();
                    switch (tagName) {
                        // The close tag is appended and the buffer becomes a type 3 item. If an
                        // align was saved, the type is replaced by 4, 5 or 6, and an unknown value
                        // falls back to 4; for example align "CENTER" gives 5.
                        case "p":
                        case "div":
                            HtmlNodeItem textNode = new HtmlNodeItem(3);
                            BeginString = BeginString + "</" + tag.getTagName().toLowerCase() + ">";
                            if (!TextUtils.isEmpty(alignName)) {
                                // 对齐类型: 4 左, 5 居中, 6 右
                                switch (alignName.toLowerCase()) {
                                    case "left":
                                        textNode.setType(4);
                                        break;
                                    case "right":
                                        textNode.setType(6);
                                        break;
                                    case "center":
                                        textNode.setType(5);
                                        break;
                                    default:
                                        textNode.setType(4);
                                        break;
                                }
                                alignName = "";
                            }
                            // An empty paragraph, or a </div> with nothing buffered, clears the
                            // buffer without adding an item.
                            textNode.setText(BeginString);
                            // For example, "<div><img></div>" leaves the buffer holding only
                            // "</div>", so the image item stands alone.
                            if (BeginString.equals("<p></p>")
                                    || BeginString.equals("<p align='center'></p>")
                                    || BeginString.equals("</div>")) {
                                BeginString = "";
                                lastTag = -1;
                                break;
                            }
                            htmlNodeItems.add(textNode);
                            BeginString = "";
                            lastTag = -1;
                            break;
                        case "em":
                        case "i":
                            BeginString = BeginString + "</" + tag.getTagName().toLowerCase() + ">";
                            break;
                        case "b":
                        case "strong":
                            BeginString = BeginString + "</" + tag.getTagName().toLowerCase() + ">";
                            break;
                        case "u":
                            BeginString = BeginString + "</" + tag.getTagName().toLowerCase() + ">";
                            break;
                        case "a":
                            BeginString = BeginString + "</" + tag.getTagName().toLowerCase() + ">";
                            break;
                        case "font":
                            BeginString = BeginString + "</" + tag.getTagName().toLowerCase() + ">";
                            break;
                    }
                    // Every end tag, listed or not, turns off text caching until the next start
                    // tag.
                    canCache = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return htmlNodeItems;
    }

    /**
     * Extracts plain text from a fragment with StringBean, leaving out link targets, turning
     * non-breaking spaces into plain spaces and collapsing runs of whitespace. A parse error
     * yields an empty string.
     */
    public static String getText(String text) {
        String getText = "";
        Parser parser;
        try {
            parser = new Parser();
            parser.setInputHTML(text);
            StringBean sb = new StringBean();
            // 设置不需要得到页面所包含的链接信息
            sb.setLinks(false);
            // 设置将不间断空格由正规空格所替代
            sb.setReplaceNonBreakingSpaces(true);
            // 设置将一序列空格由一个单一空格所代替
            sb.setCollapse(true);
            parser.visitAllNodesWith(sb);
            getText = sb.getStrings();
        } catch (ParserException e) {
            e.printStackTrace();
        }
        return getText;
    }

    /**
     * The order matters. "&amp;" is decoded first, so "&amp;lt;" ends as "<" and double-escaped
     * text becomes markup. Two "&nbsp;" are handled before one, so three become a tab and a space.
     */
    private static String handleHtml(String rawHtml) {
        // Null or empty input becomes an empty string, so the parser always gets a value.
        // replaceAll takes regular expressions, but none of these patterns holds special
        // characters, so each one matches literally.
        if (TextUtils.isEmpty(rawHtml)) {
            return "";
        }
        rawHtml = rawHtml.replaceAll("&amp;", "&");
        rawHtml = rawHtml.replaceAll("&quot;", "\"");
        rawHtml = rawHtml.replaceAll("&nbsp;&nbsp;", "\t");// 两个空格
        rawHtml = rawHtml.replaceAll("&nbsp;", " ");// 一个空格
        rawHtml = rawHtml.replaceAll("&lt;", "<");
        rawHtml = rawHtml.replaceAll("&gt;", ">");
        return rawHtml;
    }

}
