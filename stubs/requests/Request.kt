// Stand-in for the unnamed library request type handed to RequestHandler.handle.
package requests

interface Request
