/*
 * Applies one of several node operations to its argument, with kind choosing the operation and
 * value as the string parameter for each. Kind 0 creates a comment holding value as text. Kinds 2
 * and 3 delegate lookups by name and by value, and kind 1 and any unlisted kind wrap the node in a
 * list view. Kind 4 walks the argument's children, removes those whose name equals value and
 * returns the first one removed.
 */
package xml.writer;

import java.util.Hashtable;
import java.util.function.Function;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import app.text.StringUtils;

public final class NodeFunction implements Function {

    public final int kind;
    public final String value;

    public NodeFunction(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object apply(Object arg) {
        switch (kind) {
        case 0: {
            XmlNode node = ((XmlNode) arg);
            // The comment is built through a writer context of the argument's owner document, so
            // it belongs to that document.
            XmlWriterContext builder = node.ownerDocument().createWriterContext();
            
            builder.addNode(new CommentNode(builder.owner));
            
            // current() is read right after addNode and before any text is written, and that node
            // is what is returned as the Comment.
            XmlNode current = builder.current();
            String value = this.value;
            // A null value yields an empty comment, because no text node is begun or written.
            if (value != null) {
                builder.beginNode();
                builder.writeText(value);
            }
            
            builder.end();
            
            return (Comment) current;
        }
        case 1:
            return new NodeListView((XmlNode) arg, value);
        case 2:
            return DomUtil.findByName((XmlNode) arg, value);
        case 3:
            return DomUtil.findByValue((XmlNode) arg, value);
        case 4: {
            XmlWriterContext childContext = ((XmlNode) arg).childContext();
            
            // Only the first match is kept for the return value; later matches are still removed.
            XmlNode firstOfType = null;
            String type = value;
            
            while (childContext.hasNext()) {
                XmlNode child = childContext.current();
                String key = DomUtil.nodeName(child);
                
                if (key.equals(type)) {
                    if (firstOfType == null) {
                        firstOfType = child;
                    }
                    
                    // Removed elements also leave the owning document's id table
                    if ((XmlChildNode) child instanceof XmlElement) {
                        // Both the owner document and the id are looked up before the child is
                        // detached.
                        Document document = DomUtil.ownerDocumentOf(child);
                        String elementId = DomUtil.idOf(child);
                        
                        if (document instanceof XmlDocument) {
                            Hashtable ids = ((XmlDocument) document).elementIds;
                            
                            if (ids != null) {
                                ids.remove(elementId);
                            }
                        }
                    }
                    
                    // The child leaves both its parent node and the iteration.
                    DomUtil.detach(child);
                    
                    childContext.removeCurrent();
                }
            }
            
            childContext.end();
            
            if (firstOfType != null) {
                return (Node) firstOfType;
            } else {
                // With no match at all the call fails; for value "item" the message reads "Named
                // item not found: item".
                throw new DomException(StringUtils.concat("Named item not found: ", value));
            }
        }
        default:
            return new NodeListView((XmlNode) arg, value);
        }
    }

}
